/*
 * Stand-in for the framework class com.fensanix.gui.swing.print.PageSetupDialog.
 */
package com.fensanix.gui.swing.print;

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

public class PageSetupDialog extends JDialog {
  public PageSetupDialog(UIManager p0, java.awt.Frame p1, BasePageFormat p2, VisualGraphView p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public BasePageFormat getPageFormat() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean wasCancelled() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
