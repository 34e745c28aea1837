/*
 * Stand-in for the framework class com.fensanix.generic.util.Comparison.
 */
package com.fensanix.generic.util;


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

public class Comparison {
  public static boolean safeEquals(Object p0, Object p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static int safeHashCode(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
