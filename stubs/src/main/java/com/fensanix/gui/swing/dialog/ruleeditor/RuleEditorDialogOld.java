/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.ruleeditor.RuleEditorDialogOld.
 */
package com.fensanix.gui.swing.dialog.ruleeditor;

import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Frame;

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

public class RuleEditorDialogOld extends JDialog {
  public RuleEditorDialogOld(UIManager p0, java.awt.Frame p1, VisualGraphView p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public RuleEditorDialogOld(UIManager p0, java.awt.Frame p1, VisualGraphView p2, Set p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
