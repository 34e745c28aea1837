/*
 * Stand-in for the framework interface com.fensanix.gui.swing.control.attributeeditor.SwingAttributeEditorComponents.
 */
package com.fensanix.gui.swing.control.attributeeditor;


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

public interface SwingAttributeEditorComponents {

  public static class BooleanBox {
    public BooleanBox(boolean p0) {
      throw new UnsupportedOperationException("stand-in: not yet");
    }
    public void setSelected(boolean p0) {
      throw new UnsupportedOperationException("stand-in: not yet");
    }
  }
}
