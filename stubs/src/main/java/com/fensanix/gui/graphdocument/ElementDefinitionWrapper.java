/*
 * Stand-in for the framework class com.fensanix.gui.graphdocument.ElementDefinitionWrapper.
 */
package com.fensanix.gui.graphdocument;

import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.RuleRegistry;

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

public class ElementDefinitionWrapper {
  public ElementDefinitionWrapper(AttributeSet p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public RuleRegistry defaultRuleRegistry;
  public AttributeList elements;
  public int elementsConflictResolving;
  public Object geomItemsRenameMap;
  public AttributeList geometries;
  public Object geometryConflictResolving;
  public Object geometryConflicts;
  public Object geomsRenameMap;
  public boolean isImportToDocument;
  public Collection layoutConflicts;
  public Object layoutsRenameMap;
  public Object ruleConflictResolving;
  public Collection ruleConflicts;
  public RuleRegistry rules;
  public Object rulesRenameMap;
  public Object styleConflictResolving;
  public Object styleConflicts;
  public Object styleItemsRenameMap;
  public AttributeList styles;
  public Object stylesRenameMap;
  public void createDefaultRenameMaps(LayoutController p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean geometryConflict() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean ruleConflict() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean styleConflict() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
