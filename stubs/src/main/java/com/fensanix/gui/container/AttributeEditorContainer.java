/*
 * Stand-in for the framework interface com.fensanix.gui.container.AttributeEditorContainer.
 */
package com.fensanix.gui.container;

import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.component.AttributeEditorProperties;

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

public interface AttributeEditorContainer extends Container {
  void cancelEditing();
  AttributeEditor getAttributeEditor();
  AttributeEditorProperties getEditorProperties();
  void rehash();
}
