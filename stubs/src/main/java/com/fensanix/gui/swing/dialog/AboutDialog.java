/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.AboutDialog.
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

public class AboutDialog extends JDialog {
  public AboutDialog(String p0, UIManager p1, java.awt.Frame p2, String p3, String p4, String p5, Class p6, String p7) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
