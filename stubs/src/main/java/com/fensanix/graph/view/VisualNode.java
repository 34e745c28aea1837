/*
 * Stand-in for the framework interface com.fensanix.graph.view.VisualNode.
 */
package com.fensanix.graph.view;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.Composite;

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

public interface VisualNode {
  BaseComposite getBaseComposite();
  Composite getComposite();
  UnnamedVisualNode_getNode getNode();
  VisualGraphObjectContainer getParentContainer();
  List getVisualPorts();
  void layout(int p0, int p1, int p2, int p3);
  void setVisualPorts(List p0);
}
