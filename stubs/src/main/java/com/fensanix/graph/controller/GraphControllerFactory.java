/*
 * Stand-in for the framework class com.fensanix.graph.controller.GraphControllerFactory.
 */
package com.fensanix.graph.controller;

import com.fensanix.graph.model.Graph;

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

public class GraphControllerFactory {
  public GraphController newClientServerGraphController(Graph p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static GraphControllerFactory newInstance() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
