/*
 * Stand-in for the framework class com.fensanix.generic.attribute.CustomAttributeGeneratorRegistry.
 */
package com.fensanix.generic.attribute;

import com.fensanix.gui.swing.customattribute.DirectoryLocationAttributeGenerator;
import com.fensanix.gui.swing.customattribute.FormatAttributeGenerator;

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

public class CustomAttributeGeneratorRegistry {
  public static void registerGenerator(String p0, DirectoryLocationAttributeGenerator p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void registerGenerator(String p0, FormatAttributeGenerator p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
