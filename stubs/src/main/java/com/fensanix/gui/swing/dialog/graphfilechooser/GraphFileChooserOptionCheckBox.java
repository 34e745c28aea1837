/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionCheckBox.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;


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

public class GraphFileChooserOptionCheckBox extends JCheckBox implements GraphFileChooserOption {
  public GraphFileChooserOptionCheckBox(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object filter;
  public void addChild(int p0, GraphFileChooserOptionComboBox p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setValue(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getValue() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
