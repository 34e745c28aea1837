/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.swing.graph.SwingGraphPanel;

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

public class GraphFileChooserDialog extends JDialog {
  public GraphFileChooserDialog(java.awt.Frame p0, Object p1, UIManager p2, SwingGraphPanel p3, String p4, boolean p5, int p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public GraphFileChooserDialog(java.awt.Frame p0, Object p1, UIManager p2, SwingGraphPanel p3, String p4, boolean p5, boolean p6, int p7) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public GraphFileChooserDialog(java.awt.Frame p0, Object p1, UIManager p2, SwingGraphPanel p3, String p4, boolean p5, boolean p6, int p7, GraphFileChooserOption[] p8) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public File getCurrentDirectory() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ExportSettings getExportSettings() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int getFileType() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public File getSelectedFile() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public File[] getSelectedFiles() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setAcceptAllFileFilterUsed(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setCurrentDirectory(File p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setDefaultFileType(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setMultiSelectionEnabled(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setSelectedFile(File p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
