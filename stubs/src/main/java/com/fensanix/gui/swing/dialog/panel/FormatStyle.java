/*
 * Stand-in for the framework interface com.fensanix.gui.swing.dialog.panel.FormatStyle.
 */
package com.fensanix.gui.swing.dialog.panel;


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

public interface FormatStyle {
  static final Object ADDED = null;
  static final Object DELETED = null;
  static final Object MODIFIED = null;
}
