/*
 * Stand-in for the framework class com.fensanix.application.ApplicationFrame.
 */
package com.fensanix.application;

import com.fensanix.application.swing.DefaultSwingGraphApplication;
import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Applet;
import com.fensanix.gui.component.AttributeEditorTranslatorPool;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.component.MenuBar;
import com.fensanix.gui.component.StatusBar;
import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.container.AttributeEditorContainer;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.container.LayoutToolsContainer;
import com.fensanix.gui.container.NavigatorContainer;
import com.fensanix.gui.container.OutlinerContainer;
import com.fensanix.gui.container.RepositoryContainer;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.swing.JPopupMenuSourceWithUpdateUI;
import com.fensanix.gui.swing.dnd.DocumentDropContext;
import com.fensanix.gui.swing.dnd.DragContext;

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

public abstract class ApplicationFrame {
  public ApplicationFrame(GraphApplication p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public DefaultSwingGraphApplication application;
  public void addPostLaunchTask(Runnable p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void configureDocumentView(Document p0, int p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void configureNewDocument(Document p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean exit() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Applet getApplet() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Application getApplication() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributeEditorContainer getAttributeEditorContainer() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getAttributeEditorTranslator() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributeEditorTranslatorPool getAttributeEditorTranslatorPool() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public CommandRegistry getCommandRegistry() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Container[] getCustomContainers() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public LayoutController getDefaultLayoutController() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public DocumentDropContext getDocumentDropContext() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public DragContext getDragContext() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Frame getFrame() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getKeyStrokeProvider() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getLayoutEditorTranslator() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public LayoutToolsContainer getLayoutToolsContainer() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getLocale() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public MDIComponent getMDIComponent() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public MenuBar getMenuBar() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public NavigatorContainer getNavigatorContainer() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public OutlinerContainer getOutlinerContainer() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getPreferenceAttributeEditorTranslator() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Preferences getPreferences() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public RepositoryContainer getRepositoryContainer() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Frame getRootFrame() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public RuleRegistry getRuleRegistry() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public StatusBar getStatusBar() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public String getTitle() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ToolBar[] getToolBars() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public UIManager getUIManager() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public HashMap getUiMap() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void installClipboard(VisualGraphView p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void installInteractionSettings(VisualGraphView p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void installKeyboardCommands(VisualGraphView p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void installLayoutController(GraphApplication p0, VisualGraphView p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void installListeners() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isApplet() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Document openDocument(File p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void saveDocument(Document p0, File p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setGraphPanelPopupMenuSource(JPopupMenuSourceWithUpdateUI p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setLocale(Locale p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setRuleRegistry(RuleRegistry p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void updateStatus(Object p0, Object p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
