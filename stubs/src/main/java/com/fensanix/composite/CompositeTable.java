/*
 * Stand-in for the framework interface com.fensanix.composite.CompositeTable.
 */
package com.fensanix.composite;

import com.fensanix.composite.defaultimpl.table.CompositeTableModel;
import com.fensanix.generic.math.Transform2D;
import com.fensanix.generic.util.ArrayListInt;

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
import java.util.List;

public interface CompositeTable {
  int getActiveColumn();
  int getActiveRow();
  Transform2D getCoordinateSytemTransform(int p0);
  CompositeTableModel getModel();
  List getSelectedCells();
  ArrayListInt getSelectedColumns();
  ArrayListInt getSelectedRows();
}
