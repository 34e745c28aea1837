/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.persistence.SwingDocumentInformationCheck.
 */
package com.fensanix.gui.swing.document.persistence;

import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Frame;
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

public class SwingDocumentInformationCheck {
  public SwingDocumentInformationCheck(Preferences p0, UIManager p1, RuleRegistry p2, LayoutController p3, java.awt.Frame p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean checkForLostInformation(GraphDocument p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
