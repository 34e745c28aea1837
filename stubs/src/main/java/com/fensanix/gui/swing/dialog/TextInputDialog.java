/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.TextInputDialog.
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

public class TextInputDialog extends JDialog {
  public static String showInputDialog(UIManager p0, java.awt.Frame p1, String p2, String p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
