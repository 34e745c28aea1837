/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.core.WindowListDialog.
 */
package com.fensanix.gui.swing.dock.core;

import com.fensanix.gui.component.Frame;
import com.fensanix.gui.swing.document.UnnamedDockMDIComponent_getView;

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

public class WindowListDialog extends JDialog {
  public WindowListDialog(java.awt.Frame p0, UnnamedDockMDIComponent_getView p1, boolean p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isShowAll() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
