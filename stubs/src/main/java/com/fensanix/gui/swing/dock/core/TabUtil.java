/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.core.TabUtil.
 */
package com.fensanix.gui.swing.dock.core;

import com.fensanix.gui.swing.document.UnnamedDockMDIComponent_getView;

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

public class TabUtil {
  public static void refreshTitleString(UnnamedDockMDIComponent_getView p0, TabEntry p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
