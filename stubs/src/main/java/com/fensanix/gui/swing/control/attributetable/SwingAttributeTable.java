/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.attributetable.SwingAttributeTable.
 */
package com.fensanix.gui.swing.control.attributetable;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditorProperties;
import com.fensanix.gui.component.AttributeTable;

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

public class SwingAttributeTable extends JTable implements AttributeTable {
  public SwingAttributeTable(UIManager p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void cancelEditing() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributableOnSet getAttributableOnSet() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributeSet getCurrentAttributeSet() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void hideAttribute(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void installEvList() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void propertiesChanged() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void rehash() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributeEditorProperties setEditorProperties(AttributeEditorProperties p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void showAttribute(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean stopEditing() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributeEditorProperties getEditorProperties() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isTree() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setAttributableOnSet(AttributableOnSet p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
