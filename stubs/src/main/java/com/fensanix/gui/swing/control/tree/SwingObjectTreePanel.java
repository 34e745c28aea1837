/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.tree.SwingObjectTreePanel.
 */
package com.fensanix.gui.swing.control.tree;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditor;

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

public class SwingObjectTreePanel extends JPanel {
  public SwingObjectTreePanel(AttributeEditor p0, UIManager p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public TreeOutliner getTree() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
