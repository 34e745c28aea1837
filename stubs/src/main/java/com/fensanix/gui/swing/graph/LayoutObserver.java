/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.LayoutObserver.
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.gui.component.GraphApplication;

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

public class LayoutObserver implements Observer {
  public LayoutObserver(GraphApplication p0, NavigatorPanel p1, int p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setSuppressFilling(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setSuppressNavigatorAnimation(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setSuppressText(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setSuppressZoomToFit(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void update(Observable p0, Object p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
