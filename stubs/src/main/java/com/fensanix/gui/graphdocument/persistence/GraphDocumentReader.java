/*
 * Stand-in for the framework interface com.fensanix.gui.graphdocument.persistence.GraphDocumentReader.
 */
package com.fensanix.gui.graphdocument.persistence;

import com.fensanix.generic.persistence.ReadException;
import com.fensanix.gui.graphdocument.GraphDocument;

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

public interface GraphDocumentReader {
  boolean readDocument(GraphDocument p0, BufferedInputStream p1) throws ReadException;
}
