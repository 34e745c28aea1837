/*
 * Stand-in for the framework interface com.fensanix.composite.CompositeNavigator.
 */
package com.fensanix.composite;

import com.fensanix.graph.view.VisualGraphView;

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

public interface CompositeNavigator {
  VisualGraphView getProvider();
  void setProvider(VisualGraphView p0);

  public static interface ZoomValueListener {
    void zoomValueChanged(double p0);
  }
}
