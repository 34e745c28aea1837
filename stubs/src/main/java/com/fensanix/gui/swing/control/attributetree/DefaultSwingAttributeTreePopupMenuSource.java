/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.attributetree.DefaultSwingAttributeTreePopupMenuSource.
 */
package com.fensanix.gui.swing.control.attributetree;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.swing.JPopupMenuSource;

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

public class DefaultSwingAttributeTreePopupMenuSource implements JPopupMenuSource {
  public DefaultSwingAttributeTreePopupMenuSource(SwingAttributeTree p0, UIManager p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
