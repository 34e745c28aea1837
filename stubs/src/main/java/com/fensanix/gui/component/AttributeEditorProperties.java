/*
 * Stand-in for the framework interface com.fensanix.gui.component.AttributeEditorProperties.
 */
package com.fensanix.gui.component;

import com.fensanix.gui.swing.control.attributetree.DefaultSwingAttributeTreePopupMenuSource;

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

public interface AttributeEditorProperties {
  void addChangeListener(DefaultSwingAttributeTreePopupMenuSource p0);
  void setAttributeEditorTranslator(Object p0);
  void setProperty(String p0, Boolean p1);
  void setVisible(String p0, boolean p1);
  void writeProperties() throws IOException;
}
