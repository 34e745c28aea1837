/*
 * Stand-in for the framework class com.fensanix.gui.swing.icon.Icon.
 */
package com.fensanix.gui.swing.icon;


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

public class Icon extends ImageIcon {
  /**
   * Creates an icon showing the given image.
   */
  public Icon(Image image) {
    super(image);
  }
}
