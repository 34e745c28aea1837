/*
 * Stand-in for the framework interface com.fensanix.gui.graphdocument.persistence.GraphDocumentWriter.
 */
package com.fensanix.gui.graphdocument.persistence;

import com.fensanix.generic.persistence.SerializeException;
import com.fensanix.generic.persistence.WriteException;
import com.fensanix.gui.document.Document;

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

public interface GraphDocumentWriter {
  boolean writeDocument(Document p0, OutputStream p1) throws SerializeException, WriteException;
}
