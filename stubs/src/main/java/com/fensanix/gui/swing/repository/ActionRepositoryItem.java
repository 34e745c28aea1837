/*
 * Stand-in for the framework class com.fensanix.gui.swing.repository.ActionRepositoryItem.
 */
package com.fensanix.gui.swing.repository;

import com.fensanix.gui.UIManager;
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

public abstract class ActionRepositoryItem implements AbstractRepositoryItem {
  public ActionRepositoryItem(Action p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ActionRepositoryItem(Icon p0, Action p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ActionRepositoryItem(Icon p0, Action p1, String p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ActionRepositoryItem(String p0, Class p1, Action p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ActionRepositoryItem(String p0, Class p1, Action p2, String p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setClickActionProvider(ActionRepositoryItem.ClickActionProvider p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setTooltipID(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setUIManager(UIManager p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }

  public static class ClickActionProvider {
    public ClickActionProvider() {
      throw new UnsupportedOperationException("stand-in: not yet");
    }
  }
}
