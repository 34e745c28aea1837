/*
 * Stand-in for the framework class com.fensanix.gui.printing.PrintConfiguration.
 */
package com.fensanix.gui.printing;

import com.fensanix.gui.swing.print.SwingPrintContext;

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

public class PrintConfiguration {
  public static PrintContext getPrintContext() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void registerPrintContext(SwingPrintContext p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
