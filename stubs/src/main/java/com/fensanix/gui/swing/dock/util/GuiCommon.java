/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.util.GuiCommon.
 */
package com.fensanix.gui.swing.dock.util;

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

public class GuiCommon {
  public static Component[] findChildrenOfClass(java.awt.Container p0, Class p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
