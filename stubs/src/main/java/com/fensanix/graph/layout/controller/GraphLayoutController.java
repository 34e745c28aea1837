/*
 * Stand-in for the framework class com.fensanix.graph.layout.controller.GraphLayoutController.
 */
package com.fensanix.graph.layout.controller;

import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.util.Observer;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.gui.swing.control.ProgressBar;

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

public class GraphLayoutController implements LayoutController {
  public GraphLayoutController() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addObserver(Observer p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addProgressListener(ProgressBar p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void apply() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void deleteObserver(Observer p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean error() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public GraphLayoutController getLayoutService() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void removeProgressListener(ProgressBar p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setNodeLayoutContext(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addLayoutContext(Object p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void apply(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void applyDynamic() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void applyEdgeLayout() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean areAttributableEventsEnabled() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public LayoutController deepCopy(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void disableAttributableEvents() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void enableAttributableEvents() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void enableDynamicEdgeLayout(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void enableDynamicNodeLayout(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getBaseLayouter(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public String getErrorMessage() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributeSet getLayoutAttributeSet(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int getLayoutDomain() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isDynamicEdgeLayoutEnabled() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isDynamicNodeLayoutEnabled() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isValidLayoutContext(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setEdgeLayoutContext(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setLayoutAttributeSet(String p0, AttributeSet p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setLayoutDomain(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setVisualGraphObjectContainer(VisualSubgraph p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
