/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.ZoomDialog.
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

public class ZoomDialog extends JDialog {
  public ZoomDialog(java.awt.Frame p0, UIManager p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public double getZoomValue() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setZoomValue(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean wasCanceled() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
