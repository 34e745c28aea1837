/*
 * Stand-in for the framework class com.fensanix.gui.graphdocument.ElementDefinitionUtil.
 */
package com.fensanix.gui.graphdocument;

import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.container.RepositoryContainer;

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

public class ElementDefinitionUtil {
  public static void applyGeometries(AttributeList p0, Object p1, Object p2, AttributeList p3, Object p4, Object p5, Object p6) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void applyLayoutConfiguration(AttributeSet p0, AttributeList p1, LayoutController p2, VisualGraphView p3, int p4, List p5, Collection p6, boolean p7, Object p8, int p9, boolean p10) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void applyRules(RuleRegistry p0, RuleRegistry p1, Collection p2, Object p3, AttributeList p4, List p5, Object p6, Object p7, boolean p8) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void applyStyles(AttributeList p0, Object p1, Object p2, AttributeList p3, Object p4, RepositoryContainer p5, List p6, Object p7, Object p8) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object checkForGeometryConflicts(AttributeList p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Collection checkForLayoutConflicts(AttributeSet p0, LayoutController p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Collection checkForRuleConflicts(RuleRegistry p0, RuleRegistry p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object checkForStyleConflicts(AttributeList p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void convertLayoutAttributeNames(AttributeSet p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getGeometriesOptionDefault(Preferences p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static int getLayoutContextOptionDefault(Preferences p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getRulesOptionDefault(Preferences p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getStylesOptionDefault(Preferences p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static boolean isTrueByDefault(Preferences p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void setGeometriesOptionDefault(Preferences p0, Object p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void setLayoutContextOptionDefault(Preferences p0, int p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void setRulesOptionDefault(Preferences p0, Object p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void setStylesOptionDefault(Preferences p0, Object p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
