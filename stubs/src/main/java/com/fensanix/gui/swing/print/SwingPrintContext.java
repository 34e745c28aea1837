/*
 * Stand-in for the framework class com.fensanix.gui.swing.print.SwingPrintContext.
 */
package com.fensanix.gui.swing.print;

import com.fensanix.graph.view.VisualGraphView;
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

public class SwingPrintContext {
  public SwingPrintContext() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Book createBook(BasePageFormat p0, VisualGraphView p1, boolean p2, boolean p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public BasePageFormat getPageFormat(BasePageFormat p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
