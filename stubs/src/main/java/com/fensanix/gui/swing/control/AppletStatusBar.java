/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.AppletStatusBar.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.component.StatusBar;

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

public class AppletStatusBar extends JPanel implements StatusBar {
  public AppletStatusBar(SwingStatusBar p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ProgressBar getProgressBar() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setMessage(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
