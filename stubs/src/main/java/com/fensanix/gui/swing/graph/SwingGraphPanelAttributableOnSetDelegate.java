/*
 * Stand-in for the framework interface com.fensanix.gui.swing.graph.SwingGraphPanelAttributableOnSetDelegate.
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.component.AttributeEditor;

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

public interface SwingGraphPanelAttributableOnSetDelegate {
  void determineAttributableOnSet(AttributeEditor p0, VisualGraphView p1);
  Object getAttributable();
}
