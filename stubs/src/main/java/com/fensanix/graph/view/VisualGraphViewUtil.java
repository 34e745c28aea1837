/*
 * Stand-in for the framework class com.fensanix.graph.view.VisualGraphViewUtil.
 */
package com.fensanix.graph.view;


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

public class VisualGraphViewUtil {
  public static boolean containsAttributeValue(VisualGraphObject p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void renderSVG(VisualGraphView p0, FileOutputStream p1, boolean p2, boolean p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void renderSVG(VisualGraphView p0, OutputStream p1, boolean p2, boolean p3, boolean p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
