/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.SwingMenu.
 */
package com.fensanix.gui.swing.control;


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

public class SwingMenu extends JMenu {
  public SwingMenu() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public SwingMenu(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addEx(SwingMenu p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setId(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
