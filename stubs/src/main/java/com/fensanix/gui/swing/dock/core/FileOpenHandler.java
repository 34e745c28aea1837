/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.core.FileOpenHandler.
 */
package com.fensanix.gui.swing.dock.core;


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
import java.util.List;

public abstract class FileOpenHandler {
  public FileOpenHandler() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public abstract void openFiles(List p0);
}
