/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.PopupMenu.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.component.PopupMenuMarkup;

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

public class PopupMenu extends JPopupMenu implements PopupMenuMarkup {
  public PopupMenu() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
