/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.SwingImageExporter.
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.image.ImageExportViewConfigurator;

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

public class SwingImageExporter {
  public SwingImageExporter() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Image exportImage(VisualGraphView p0, ImageExportViewConfigurator p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
