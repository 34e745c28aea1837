/*
 * Stand-in for the framework interface com.fensanix.graph.layout.controller.LayoutController.
 */
package com.fensanix.graph.layout.controller;

import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graph.view.VisualSubgraph;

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

public interface LayoutController {
  void addLayoutContext(Object p0, String p1);
  void apply(String p0);
  void applyDynamic();
  void applyEdgeLayout();
  boolean areAttributableEventsEnabled();
  LayoutController deepCopy(Object p0);
  void disableAttributableEvents();
  void enableAttributableEvents();
  void enableDynamicEdgeLayout(boolean p0);
  void enableDynamicNodeLayout(boolean p0);
  Object getBaseLayouter(String p0);
  String getErrorMessage();
  AttributeSet getLayoutAttributeSet(String p0);
  int getLayoutDomain();
  boolean isDynamicEdgeLayoutEnabled();
  boolean isDynamicNodeLayoutEnabled();
  boolean isValidLayoutContext(String p0);
  void setEdgeLayoutContext(String p0);
  void setLayoutAttributeSet(String p0, AttributeSet p1);
  void setLayoutDomain(int p0);
  void setVisualGraphObjectContainer(VisualSubgraph p0);
}
