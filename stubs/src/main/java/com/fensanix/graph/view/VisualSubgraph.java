/*
 * Stand-in for the framework interface com.fensanix.graph.view.VisualSubgraph.
 */
package com.fensanix.graph.view;

import com.fensanix.composite.Composite;
import com.fensanix.composite.CompositeGroup;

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

public interface VisualSubgraph {
  Composite getComposite();
  CompositeGroup getCompositeGroup();
  String getEdgeLayoutContext();
  String getNodeLayoutContext();
  Iterator getVisualGraphObjects();
  int getVisualNodeCount();
}
