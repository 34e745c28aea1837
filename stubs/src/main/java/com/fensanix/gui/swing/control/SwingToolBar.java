/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.SwingToolBar.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.ToolBar;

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

public class SwingToolBar extends JToolBar implements ToolBar {
  public SwingToolBar(UIManager p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public String getId() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void installEvList() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void applyEvList() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
