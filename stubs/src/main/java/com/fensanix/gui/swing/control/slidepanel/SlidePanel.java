/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.slidepanel.SlidePanel.
 */
package com.fensanix.gui.swing.control.slidepanel;

import com.fensanix.gui.Evaluable;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.container.ContainerAction;
import com.fensanix.gui.swing.JPopupMenuSource;
import com.fensanix.gui.swing.control.attributetable.SwingAttributeTable;
import com.fensanix.gui.swing.control.attributetree.SwingAttributeTree;
import com.fensanix.gui.swing.control.tree.SwingObjectTreePanel;
import com.fensanix.gui.swing.graph.NavigatorPanel;
import com.fensanix.gui.swing.repository.RepositoryItemPanel;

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

public class SlidePanel extends JPanel implements Evaluable {
  public SlidePanel(UIManager p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public SlidePanel(UIManager p0, SlidePanel p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addSlideComponent(String p0, RepositoryItemPanel p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addSlideComponent(String p0, SwingAttributeTable p1, ContainerAction p2, SwingAttributeTable p3, boolean p4, int p5, int p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addSlideComponent(String p0, SwingAttributeTree p1, ContainerAction p2, JPopupMenuSource p3, boolean p4, int p5, int p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int addSlideComponent(String p0, NavigatorPanel p1, ContainerAction p2, Object p3, boolean p4, int p5, int p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addSlideComponent(String p0, SwingObjectTreePanel p1, ContainerAction p2, SwingObjectTreePanel p3, boolean p4, int p5, int p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addSlideComponent(String p0, JComponent p1, Action p2, Object p3, boolean p4, int p5, int p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int addSlideComponent(String p0, SlidePanel p1, ContainerAction p2, JPopupMenuSource p3, boolean p4, int p5, int p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addSlideComponent(String p0, JComponent p1, Action p2, Object p3, boolean p4, int p5, int p6, int p7) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Slide getSlide(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ArrayList getSlides() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void removeSlideComponent(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void applyEvList() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void installEvList() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
