/*
 * Stand-in for the framework interface com.fensanix.gui.graphdocument.GraphDocument.
 */
package com.fensanix.gui.graphdocument;

import com.fensanix.gui.document.Document;
import com.fensanix.gui.printing.BasePageFormat;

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

public interface GraphDocument extends Document {
  Object getDocumentSetting(String p0);
  Object getDocumentSettings();
  GraphPanel getGraphPanel();
  BasePageFormat getPageFormat();
  void setPageFormat(BasePageFormat p0);
}
