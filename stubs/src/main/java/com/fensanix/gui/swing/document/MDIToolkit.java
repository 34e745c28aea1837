/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.MDIToolkit.
 */
package com.fensanix.gui.swing.document;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.container.Container;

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

public class MDIToolkit {
  public static void initTabbedMDIComponent(ApplicationFrame p0, java.awt.Container p1, MenuTool p2, SwingMDIComponent p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
