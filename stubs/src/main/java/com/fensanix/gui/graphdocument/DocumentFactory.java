/*
 * Stand-in for the framework class com.fensanix.gui.graphdocument.DocumentFactory.
 */
package com.fensanix.gui.graphdocument;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.component.GraphApplication;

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

public class DocumentFactory {
  public GraphDocument newGraphDocument(String p0, ApplicationFrame p1, Object p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public GraphDocument newGraphDocument(String p0, GraphApplication p1, GraphController p2, VisualGraphView p3, Object p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static DocumentFactory newInstance() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
