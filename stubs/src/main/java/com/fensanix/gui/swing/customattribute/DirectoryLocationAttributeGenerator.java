/*
 * Stand-in for the framework class com.fensanix.gui.swing.customattribute.DirectoryLocationAttributeGenerator.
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

public class DirectoryLocationAttributeGenerator {
  public DirectoryLocationAttributeGenerator() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
