/*
 * Stand-in for the framework interface com.fensanix.composite.defaultimpl.table.SelectionItems.
 */
package com.fensanix.composite.defaultimpl.table;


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

public interface SelectionItems {

  public static class TableCell {
    public int column;
    public int row;
  }
}
