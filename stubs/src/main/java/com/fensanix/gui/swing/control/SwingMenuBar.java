/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.SwingMenuBar.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.component.MenuBar;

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

public class SwingMenuBar extends JMenuBar implements MenuBar {
  public SwingMenuBar() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addHelpMenu(SwingMenu p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addMenu(SwingMenu p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
