/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionComboBox.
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
import java.util.List;

public class GraphFileChooserOptionComboBox extends JComboBox implements GraphFileChooserOption {
  public GraphFileChooserOptionComboBox(List p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public GraphFileChooserOptionComboBox(Object[] p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object filter;
  public void setValue(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getValue() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
