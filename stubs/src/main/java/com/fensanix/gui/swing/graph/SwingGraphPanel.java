/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.SwingGraphPanel.
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.view.ClipboardOperationException;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.JPopupMenuSourceWithUpdateUI;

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

public class SwingGraphPanel extends JPanel implements GraphPanel {
  public boolean DEBUG_REPAINTMANAGER;
  public void enableKeyboardSupport(SwingGraphPanel p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getRecentPopupMenuMouseCoordinate() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static AttributeSet getRendererConfigurationLowDetail() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isAntialiasing() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void paste(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setAntialiasing(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setAutoScale(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setJPopupMenuSource(JPopupMenuSourceWithUpdateUI p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void copy() throws ClipboardOperationException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void cut() throws ClipboardOperationException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void deleteSelection() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public SwingGraphPanelAttributableOnSetDelegate getAttributableOnSetDelegate() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public GraphController getGraphController() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public VisualGraphView getVisualGraph() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isModified() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void paste() throws ClipboardOperationException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void postSelect() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void redo() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setUnmodified() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setZoom(double p0, double p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void undo() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
