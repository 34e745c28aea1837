/*
 * Stand-in for the framework class com.fensanix.gui.UIItemEvaluationList.
 */
package com.fensanix.gui;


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

public class UIItemEvaluationList {
  public UIItemEvaluationList(UIManager p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void add(String p0, Component p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void apply() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getSize() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
