/*
 * Stand-in for the framework class com.fensanix.gui.swing.SwingUtil.
 */
package com.fensanix.gui.swing;

import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.Command;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.swing.control.PopupMenu;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.control.SwingToolBar;
import com.fensanix.gui.swing.document.DockMDIComponent;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.gui.swing.icon.Icon;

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

public class SwingUtil {
  public static void addToGridBagLayout(JPanel p0, JRadioButton p1, int p2, int p3, int p4, int p5, int p6, double p7, double p8) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void addToGridBagLayout(JPanel p0, JLabel p1, int p2, int p3, int p4, int p5, int p6, double p7, double p8, Insets p9) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void addToMenu(SwingMenu p0, HashMap p1, String p2, BaseCommand p3, UIManager p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void addToMenu(SwingMenu p0, HashMap p1, String p2, BaseCommand p3, KeyStroke p4, UIManager p5) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void addToMenu(SwingMenu p0, HashMap p1, String p2, BaseCommand p3, String p4, Class p5, UIManager p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static JMenuItem addToMenu(SwingMenu p0, HashMap p1, String p2, BaseCommand p3, KeyStroke p4, String p5, Class p6, UIManager p7) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void addToToolBar(UIManager p0, SwingToolBar p1, BaseCommand p2, String p3, Class p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void addToToolBarToggleButton(UIManager p0, SwingToolBar p1, BaseCommand p2, String p3, Class p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static JToggleButton addToToolBarToggleButton(UIManager p0, SwingToolBar p1, BaseCommand p2, String p3, String p4, Class p5) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void alignMenuItems(SwingMenu p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void busyEnd(Component p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void busyStart(Component p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static boolean canWriteFormat(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Action commandToAction(BaseCommand p0, UIManager p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void dumpComponentTree(java.awt.Frame p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object findChild(java.awt.Container p0, Class p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Icon getResourceIcon(String p0, Class p1, java.awt.Frame p2, boolean p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Image getResourceImage(String p0, Class p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Image getResourceImage(String p0, Class p1, AbstractButton p2, boolean p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getUIColor(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object removeMnemonicIndicator(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void requestFocus(SwingGraphPanel p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static boolean runningJDK1_4() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static boolean saveImageAsBMP(BufferedImage p0, File p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static boolean saveImageAsGIF(BufferedImage p0, File p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static boolean saveImageAsJPEG(BufferedImage p0, File p1, float p2, boolean p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static boolean saveImageAsPNG(BufferedImage p0, File p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void setHelpId(Container p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void setTopLevelFrameSize(java.awt.Frame p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static boolean showConfirmDialog(DockMDIComponent p0, String p1, String p2, UIManager p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static int showConfirmDialogWithCancel(Component p0, String p1, String p2, UIManager p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void showDialog(JDialog p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void showDialog(JDialog p0, int p1, int p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void showDialog(JDialog p0, int p1, int p2, boolean p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void showError(Component p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void showError(Component p0, String p1, String p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static int showYesNo(java.awt.Frame p0, String p1, String p2, int p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static int showYesNoCancel(Component p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void unregisterMenu(PopupMenu p0, HashMap p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void unregisterMenu(JMenu p0, HashMap p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void updateComponentTreeUI(JRootPane p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }

  public static interface CommandItem {
  }

  public static class CommandMenuItem extends JMenuItem {
    public Command getCommand() {
      throw new UnsupportedOperationException("stand-in: not yet");
    }
  }
}
