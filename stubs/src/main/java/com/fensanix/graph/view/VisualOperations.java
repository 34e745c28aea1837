/*
 * Stand-in for the framework class com.fensanix.graph.view.VisualOperations.
 */
package com.fensanix.graph.view;

import com.fensanix.graphics.Boundary;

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
import java.util.List;

public class VisualOperations {
  public static void applyScale(VisualGraphView p0, double p1, double p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object fit(Object p0, Rectangle p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Collection getDeepSelection(VisualGraphView p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void translate(Object p0, Object p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static double validateZoom(double p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void xSortedVGOs(List p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void ySortedVGOs(List p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void zoomToFit(VisualGraphView p0, Boundary p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void zoomToFit(VisualGraphView p0, Collection p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void zoomToFit(VisualGraphView p0, Collection p1, Boundary p2, double p3, boolean p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
