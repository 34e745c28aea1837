/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.NavigatorPanel.
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.composite.CompositeNavigator;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.util.Observable;
import com.fensanix.gui.swing.control.ZoomComboBox;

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

public class NavigatorPanel extends JPanel {
  public NavigatorPanel() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addZoomValueListener(CompositeNavigator.ZoomValueListener p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addZoomValueListener(ZoomComboBox p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public CompositeNavigator getCompositeNavigator() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static AttributeSet getRendererConfiguration() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setUpdateDuringActing(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void update(Observable p0, Object p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
