/*
 * Stand-in for the framework interface com.fensanix.gui.component.AttributeTree.
 */
package com.fensanix.gui.component;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.AttributeSet;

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

public interface AttributeTree extends AttributeEditor {
  void cancelEditing();
  AttributableOnSet getAttributableOnSet();
  AttributeSet getCurrentAttributeSet();
  void hideAttribute(String p0);
  void installEvList();
  void propertiesChanged();
  void rehash();
  AttributeEditorProperties setEditorProperties(AttributeEditorProperties p0);
  void showAttribute(String p0);
  boolean stopEditing();
}
