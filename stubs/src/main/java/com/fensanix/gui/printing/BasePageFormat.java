/*
 * Stand-in for the framework interface com.fensanix.gui.printing.BasePageFormat.
 */
package com.fensanix.gui.printing;

import com.fensanix.graph.view.UnnamedVisualGraphView_getPaint;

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

public interface BasePageFormat {
  boolean compare(BasePageFormat p0);
  Object getViewPaint();
  boolean printSubgraphBackground();
  void setViewPaint(UnnamedVisualGraphView_getPaint p0);
}
