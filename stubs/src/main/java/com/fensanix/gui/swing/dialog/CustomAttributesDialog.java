/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.CustomAttributesDialog.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditorProperties;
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
import java.util.List;

public class CustomAttributesDialog extends JDialog {
  public CustomAttributesDialog(java.awt.Frame p0, AttributeEditorProperties p1, UIManager p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setSelection(List p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
