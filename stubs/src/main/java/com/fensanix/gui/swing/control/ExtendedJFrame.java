/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.ExtendedJFrame.
 */
package com.fensanix.gui.swing.control;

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

public class ExtendedJFrame extends JFrame implements Frame {
  public ExtendedJFrame() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setRootPane(JRootPane p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
