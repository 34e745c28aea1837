/*
 * Stand-in for the framework class com.fensanix.composite.style.StyleItemPool.
 */
package com.fensanix.composite.style;


import java.util.*;
import java.io.*;
import java.awt.*;
import java.awt.image.*;
import java.awt.event.*;
import javax.swing.*;
import javax.swing.tree.*;
import javax.swing.table.*;
import java.awt.print.*;
import java.beans.*;

public class StyleItemPool {
  public static StyleItem get(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Collection names() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void pool(StyleItem p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void remove(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
