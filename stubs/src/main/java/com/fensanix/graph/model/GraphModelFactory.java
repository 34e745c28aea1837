/*
 * Stand-in for the framework class com.fensanix.graph.model.GraphModelFactory.
 */
package com.fensanix.graph.model;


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

public class GraphModelFactory {
  public Graph newGraph() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static GraphModelFactory newInstance() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Port newPort(PortDenotation p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public PortDenotation newPortDenotation(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
