/*
 * Stand-in for the framework interface com.fensanix.gui.component.AttributeEditor.
 */
package com.fensanix.gui.component;

import com.fensanix.generic.attribute.AttributableOnSet;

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

public interface AttributeEditor {
  AttributeEditorProperties getEditorProperties();
  boolean isTree();
  void setAttributableOnSet(AttributableOnSet p0);
}
