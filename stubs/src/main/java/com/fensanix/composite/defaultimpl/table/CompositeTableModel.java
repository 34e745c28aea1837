/*
 * Stand-in for the framework interface com.fensanix.composite.defaultimpl.table.CompositeTableModel.
 */
package com.fensanix.composite.defaultimpl.table;

import com.fensanix.composite.Composite;
import com.fensanix.composite.CompositeLabel;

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

public interface CompositeTableModel {
  void addColumn();
  void addRow();
  int getColumnCount();
  Composite getCompositeAt(int p0, int p1);
  int getRowCount();
  void insertColumnAt(int p0);
  void insertRowAt(int p0);
  void removeColumnAt(int p0);
  void removeCompositeAt(int p0, int p1);
  void removeRowAt(int p0);
  void setCompositeAt(int p0, int p1, CompositeLabel p2);
}
