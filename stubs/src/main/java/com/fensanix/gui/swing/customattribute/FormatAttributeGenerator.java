/*
 * Stand-in for the framework class com.fensanix.gui.swing.customattribute.FormatAttributeGenerator.
 */
package com.fensanix.gui.swing.customattribute;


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

public class FormatAttributeGenerator {
  public FormatAttributeGenerator(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
