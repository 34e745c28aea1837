/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.StyleDialog.
 */
package com.fensanix.gui.swing.dialog;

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

public class StyleDialog extends JDialog {
  public StyleDialog(java.awt.Frame p0, UIManager p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Map getModifiedStyleItems() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean wasCancelled() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
