/*
 * Stand-in for the framework interface com.fensanix.gui.document.Document.
 */
package com.fensanix.gui.document;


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

public interface Document {
  File getFile();
  String getName();
  boolean isModified();
  void setDocumentSetting(String p0, Object p1);
  void setDocumentSettings(Object p0);
  void setFile(File p0);
  void setModified();
  void setName(String p0);
  void setUnmodified();
}
