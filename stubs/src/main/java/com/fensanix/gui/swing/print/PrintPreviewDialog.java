/*
 * Stand-in for the framework class com.fensanix.gui.swing.print.PrintPreviewDialog.
 */
package com.fensanix.gui.swing.print;

import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.printing.BasePageFormat;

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

public class PrintPreviewDialog extends JDialog {
  public PrintPreviewDialog(UIManager p0, java.awt.Frame p1, String p2, CommandRegistry p3, VisualGraphView p4, boolean p5, String p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public BasePageFormat getPageFormat() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setBook(Book p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setKeyStroke(KeyStroke p0, int p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
