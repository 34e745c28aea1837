/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.OpenFileConflictDialog.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.graphdocument.ElementDefinitionWrapper;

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

public class OpenFileConflictDialog extends JDialog {
  public OpenFileConflictDialog(UIManager p0, java.awt.Frame p1, String p2, String p3, ElementDefinitionWrapper p4, Object p5, boolean p6, boolean p7, boolean p8, boolean p9, boolean p10, boolean p11, boolean p12) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public OpenFileConflictDialog(UIManager p0, java.awt.Frame p1, String p2, String p3, ElementDefinitionWrapper p4, LayoutController p5, boolean p6, boolean p7, boolean p8, boolean p9, boolean p10, boolean p11, boolean p12, boolean p13) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getGeometriesOption() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int getLayoutContextOption() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getRulesOption() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getStylesOption() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setGeometriesOption(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setLayoutContextOption(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setRulesOption(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setStylesOption(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean storeNewDefaults() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean suppressFutureConflicts() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean wasCancelled() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
