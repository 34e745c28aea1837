/*
 * Stand-in for the framework interface com.fensanix.gui.swing.document.UnnamedDockMDIComponent_getView.
 */
package com.fensanix.gui.swing.document;

import com.fensanix.gui.swing.dock.core.FileOpenHandler;
import com.fensanix.gui.swing.dock.core.TabEntry;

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

public interface UnnamedDockMDIComponent_getView {
  TabEntry[] getAllTabEntriesEqualTo(Object p0);
  boolean isMaximized();
  void minimize();
  void postInit();
  void setFileOpenHandler(FileOpenHandler p0);
}
