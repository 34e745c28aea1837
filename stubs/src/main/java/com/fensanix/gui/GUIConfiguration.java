/*
 * Stand-in for the framework class com.fensanix.gui.GUIConfiguration.
 */
package com.fensanix.gui;

import com.fensanix.generic.persistence.Color;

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

public class GUIConfiguration {
  public static java.awt.Color getDefaultBorderColor() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static java.awt.Color getFocusBorderColor() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
