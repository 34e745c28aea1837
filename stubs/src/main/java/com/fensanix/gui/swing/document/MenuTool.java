/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.MenuTool.
 */
package com.fensanix.gui.swing.document;

import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.container.ContainerAction;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.swing.control.SwingMenu;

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

public abstract class MenuTool {
  public MenuTool() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public JMenuItem add(ToolBar p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ContainerAction getContainerAction(Container p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public SwingMenu getDocumentMenu() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public SwingMenu getToolBarsMenu() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public SwingMenu getToolsMenu() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setDocumentMenu(SwingMenu p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setMDIComponent(MDIComponent p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setMenuMap(HashMap p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setToolBarsMenu(SwingMenu p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setToolsMenu(SwingMenu p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void updateContainerNames() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void updateTools() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
