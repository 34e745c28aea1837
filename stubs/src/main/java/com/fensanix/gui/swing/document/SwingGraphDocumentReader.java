/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.SwingGraphDocumentReader.
 */
package com.fensanix.gui.swing.document;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.persistence.GraphDocumentReader;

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

public class SwingGraphDocumentReader implements GraphDocumentReader {
  public SwingGraphDocumentReader(ApplicationFrame p0, Object p1, LayoutController p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void enableAddingUnconflictingRules(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean readDocument(GraphDocument p0, BufferedInputStream p1) throws ReadException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
