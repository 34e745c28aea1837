/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.TabbedMDIComponent.
 */
package com.fensanix.gui.swing.document;

import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.swing.dnd.DocumentDropContext;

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

public class TabbedMDIComponent extends Component implements MDIComponent {
  public TabbedMDIComponent(Object p0, MenuTool p1, BaseCommand p2, UIManager p3, DocumentDropContext p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public JSplitPane[] getSplitpanes() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void initComponents() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setComponentAt(int p0, JPanel p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setPopupMenuSourceAt(int p0, TabbedMDIComponent p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addDocument(Document p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addDocumentListener(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void addObserver(Observer p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void deleteObservers() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Document getActiveDocument() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public List getDocuments() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Observable getObservable() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void indicateUnmodifiedDocument(Document p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void postValidate() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void removeDocument(Document p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void removeDocumentListener(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void renameDocument(Document p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setActiveDocument(Document p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setDocumentListener(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
