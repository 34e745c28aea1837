/*
 * Stand-in for the framework class com.fensanix.composite.CompositeViewOperations.
 */
package com.fensanix.composite;

import com.fensanix.graph.view.VisualGraphView;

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

public class CompositeViewOperations {
  public static void gatherComposites(VisualGraphView p0, ArrayList p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Map recursiveEventDisable_SelectionChange(VisualGraphView p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void recursiveEventEnable_SelectionChange(VisualGraphView p0, Map p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void recursiveSelection(VisualGraphView p0, boolean p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
