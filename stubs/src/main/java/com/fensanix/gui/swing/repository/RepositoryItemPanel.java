/*
 * Stand-in for the framework class com.fensanix.gui.swing.repository.RepositoryItemPanel.
 */
package com.fensanix.gui.swing.repository;

import com.fensanix.generic.persistence.Color;
import com.fensanix.gui.Evaluable;
import com.fensanix.gui.UIManager;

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

public class RepositoryItemPanel extends JPanel implements Evaluable {
  public RepositoryItemPanel(int p0, int p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public RepositoryItemPanel(int p0, int p1, int p2, int p3, int p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addJComponent(VisualGraphObjectRepositoryItem p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addRepositoryItem(AbstractRepositoryItem p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setGradientEndColor(java.awt.Color p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setGradientEndPosition(float p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setGradientStartColor(java.awt.Color p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setGradientStartPosition(float p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setHorizontalSpacing(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setItemHeight(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setItemWidth(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setUIManager(UIManager p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setVerticalSpacing(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void applyEvList() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void installEvList() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
