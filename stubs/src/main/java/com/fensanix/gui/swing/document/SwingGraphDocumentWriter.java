/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.SwingGraphDocumentWriter.
 */
package com.fensanix.gui.swing.document;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.persistence.SerializeException;
import com.fensanix.generic.persistence.WriteException;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.persistence.GraphDocumentWriter;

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

public class SwingGraphDocumentWriter implements GraphDocumentWriter {
  public SwingGraphDocumentWriter(ApplicationFrame p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean writeDocument(Document p0, OutputStream p1) throws SerializeException, WriteException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
