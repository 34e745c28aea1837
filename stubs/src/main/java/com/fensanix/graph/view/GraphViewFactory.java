/*
 * Stand-in for the framework class com.fensanix.graph.view.GraphViewFactory.
 */
package com.fensanix.graph.view;

import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.model.Port;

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

public class GraphViewFactory {
  public static GraphViewFactory newInstance() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public VisualGraphView newVisualGraphView(GraphController p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public VisualPort newVisualPort(VisualPortDenotation p0, int p1, int p2, Port p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public VisualPortDenotation newVisualPortDenotation(double[] p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
