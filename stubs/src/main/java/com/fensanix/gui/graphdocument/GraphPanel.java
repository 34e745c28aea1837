/*
 * Stand-in for the framework interface com.fensanix.gui.graphdocument.GraphPanel.
 */
package com.fensanix.gui.graphdocument;

import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.view.ClipboardOperationException;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.swing.graph.SwingGraphPanelAttributableOnSetDelegate;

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

public interface GraphPanel {
  void copy() throws ClipboardOperationException;
  void cut() throws ClipboardOperationException;
  void deleteSelection();
  SwingGraphPanelAttributableOnSetDelegate getAttributableOnSetDelegate();
  GraphController getGraphController();
  VisualGraphView getVisualGraph();
  boolean isModified();
  void paste() throws ClipboardOperationException;
  void postSelect();
  void redo();
  void repaint();
  void setUnmodified();
  void setZoom(double p0, double p1);
  void undo();
}
