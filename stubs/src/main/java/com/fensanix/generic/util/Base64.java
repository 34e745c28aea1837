/*
 * Stand-in for the framework class com.fensanix.generic.util.Base64.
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

public class Base64 {
  public static byte[] decode(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static String encode(byte[] p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
