/*
 * Stand-in for the framework class com.fensanix.generic.util.Debug.
 */
package com.fensanix.generic.util;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualPort;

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

public class Debug {
  public static Object hashcode(VisualGraphView p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object hashcode(VisualPort p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object hashcode(LayoutController p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object hashcode(ApplicationFrame p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void printError(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void printThrowable(Exception p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void printWarning(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static String strReplace(String p0, String p1, String p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
