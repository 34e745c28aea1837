/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphtools.GraphLayoutDialog.
 */
package com.fensanix.gui.swing.dialog.graphtools;

import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.swing.graph.LayoutObserver;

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

public class GraphLayoutDialog extends JDialog {
  public GraphLayoutDialog(GraphApplication p0, java.awt.Frame p1, GraphLayoutController p2, LayoutObserver p3, Object p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setAttributeEditorTranslator(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
