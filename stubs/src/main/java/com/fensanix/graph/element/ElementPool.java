/*
 * Stand-in for the framework class com.fensanix.graph.element.ElementPool.
 */
package com.fensanix.graph.element;

import com.fensanix.graph.view.VisualGraphObject;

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

public class ElementPool {
  public static VisualGraphObject get(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getDefaultVisualEdgeGeometry() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getDefaultVisualEdgeStyle() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Collection names() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
