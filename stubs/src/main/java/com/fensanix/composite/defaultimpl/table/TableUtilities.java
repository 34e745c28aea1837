/*
 * Stand-in for the framework class com.fensanix.composite.defaultimpl.table.TableUtilities.
 */
package com.fensanix.composite.defaultimpl.table;

import com.fensanix.composite.CompositeLabel;
import com.fensanix.composite.CompositeTable;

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

public class TableUtilities {
  public static CompositeLabel createLabel() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static int[] getGridCoordinates(CompositeTable p0, int p1, int p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
