/*
 * Stand-in for the framework class com.fensanix.graph.view.NestedVisualEdgeCreationController.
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

public abstract class NestedVisualEdgeCreationController {
  public NestedVisualEdgeCreationController() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public abstract boolean preVisualEdgeCreate(VisualGraphView p0, VisualNode p1, VisualNode p2);
}
