/*
 * Stand-in for the framework class com.fensanix.gui.printing.PrintUtil.
 */
package com.fensanix.gui.printing;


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

public class PrintUtil {
  public static final BasePageFormat DEFAULT_PAGEFORMAT = null;
  public static boolean checkMargins(BasePageFormat p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
