/*
 * Stand-in for the framework interface com.fensanix.gui.swing.SwingCommandRegistry.
 */
package com.fensanix.gui.swing;

import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.swing.control.PopupMenu;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.control.SwingToolBar;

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

public interface SwingCommandRegistry extends CommandRegistry {
  void addToMenu(SwingMenu p0, HashMap p1, String p2, UIManager p3);
  void addToMenu(SwingMenu p0, HashMap p1, String p2, KeyStroke p3, UIManager p4);
  JMenuItem addToMenu(PopupMenu p0, HashMap p1, String p2, String p3, Class p4, UIManager p5);
  JMenuItem addToMenu(PopupMenu p0, HashMap p1, String p2, KeyStroke p3, String p4, Class p5, UIManager p6);
  JButton addToToolBar(SwingToolBar p0, BaseCommand p1, String p2, int p3, Class p4);
  JToggleButton addToToolBarToggleButton(SwingToolBar p0, BaseCommand p1, String p2, String p3, int p4, Class p5);
  Action getAction(String p0);
}
