/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.util.XMLSerializer.
 */
package com.fensanix.gui.swing.dock.util;

import com.fensanix.gui.swing.document.DockMDIComponent;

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

public class XMLSerializer {
  public XMLSerializer(DockMDIComponent.ViewConfig p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void write(OutputStreamWriter p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
