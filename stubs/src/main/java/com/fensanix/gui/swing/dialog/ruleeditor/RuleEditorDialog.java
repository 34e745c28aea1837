/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.ruleeditor.RuleEditorDialog.
 */
package com.fensanix.gui.swing.dialog.ruleeditor;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.graphdocument.GraphDocument;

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

public class RuleEditorDialog extends JDialog {
  public RuleEditorDialog(GraphDocument p0, UIManager p1, java.awt.Frame p2, String p3, String p4, Set p5) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void reInit(GraphDocument p0, Set p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
