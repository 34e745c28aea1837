/*
 * Stand-in for the framework class com.fensanix.graph.view.VisualGraphVisitor.
 */
package com.fensanix.graph.view;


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

public abstract class VisualGraphVisitor {
  public VisualGraphVisitor() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public abstract int getOrder();
  public abstract void visit(VisualSubgraph p0, VisualGraph p1, VisualGraph p2, int p3);
}
