/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.ZoomComboBox.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.application.ApplicationFrame;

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

public class ZoomComboBox extends JComboBox {
  public ZoomComboBox(ApplicationFrame p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isAdjusting() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
