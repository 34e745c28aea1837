/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionRow.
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

public class GraphFileChooserOptionRow implements GraphFileChooserOption {
  public GraphFileChooserOptionRow(GraphFileChooserOption[] p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object filter;
  public static void alignLines(GraphFileChooserOptionRow[] p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isEnabled() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getValue() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
