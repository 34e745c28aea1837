/*
 * Stand-in for the framework class com.fensanix.gui.swing.SwingLookAndFeelManager.
 */
package com.fensanix.gui.swing;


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

public class SwingLookAndFeelManager {
  public static void addComponent(JDialog p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
