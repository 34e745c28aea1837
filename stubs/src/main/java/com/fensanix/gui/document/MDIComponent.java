/*
 * Stand-in for the framework interface com.fensanix.gui.document.MDIComponent.
 */
package com.fensanix.gui.document;

import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;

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
import java.util.List;

public interface MDIComponent {
  void addDocument(Document p0);
  void addDocumentListener(Object p0);
  void addObserver(Observer p0);
  void deleteObservers();
  Document getActiveDocument();
  List getDocuments();
  Observable getObservable();
  void indicateUnmodifiedDocument(Document p0);
  void postValidate();
  void removeDocument(Document p0);
  void removeDocumentListener(Object p0);
  void renameDocument(Document p0, String p1);
  void setActiveDocument(Document p0);
  void setDocumentListener(Object p0);
}
