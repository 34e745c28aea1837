/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.DockMDIComponent.
 */
package com.fensanix.gui.swing.document;

import com.fensanix.generic.command.Command;
import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.container.NavigatorContainer;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.swing.dock.core.TabEntry;
import com.fensanix.gui.swing.icon.Icon;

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

public class DockMDIComponent extends Component implements MDIComponent {
  public DockMDIComponent(List p0, MenuTool p1, Command p2, UIManager p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static final Object EDITOR_TAG = null;
  public void applyViewConfig(UnnamedDockMDIComponent_getView p0, DockMDIComponent.ViewConfig p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public TabEntry getEntryForComponent(NavigatorContainer p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public MenuTool getMenuTool() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public JSplitPane[] getSplitpanes() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public UnnamedDockMDIComponent_getView getView() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void killEmptyWindows() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void postReset() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public DockMDIComponent.ViewConfig recordViewConfig(UnnamedDockMDIComponent_getView p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void recoverView(String p0, String[] p1, boolean p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void registerContainerView(String p0, Container p1, javax.swing.Icon p2, JMenuItem p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void rehashNamesFromContainers() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void resetScreenLayout(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void restoreEditors(TabEntry[] p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void showContainerView(String p0, String[] p1, boolean p2) {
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

  public static interface ViewConfig {
  }
}
