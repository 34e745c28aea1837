/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.AttributableOnSetDialog.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.component.Frame;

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

public class AttributableOnSetDialog extends JDialog {
  public AttributableOnSetDialog(AttributableOnSet p0, boolean p1, boolean p2, Object p3, java.awt.Frame p4, UIManager p5, String p6, String p7, String p8, String[] p9) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributeEditor getAttributeEditor() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getPressedButtonID() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
