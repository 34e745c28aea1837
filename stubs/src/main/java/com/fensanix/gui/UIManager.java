/*
 * Stand-in for the framework interface com.fensanix.gui.UIManager.
 */
package com.fensanix.gui;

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

public interface UIManager {
  void applyItem(String p0, JMenuItem p1);
  boolean containsKey(String p0);
  javax.swing.Icon createIcon(Class p0, String p1);
  String getText(String p0);
  String getText(String p0, Object[] p1);
  void setText(String p0, String p1);
}
