/*
 * Stand-in for the framework class com.fensanix.generic.persistence.XMLIOUtilities.
 */
package com.fensanix.generic.persistence;

import com.fensanix.generic.attribute.AttributeList;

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

public class XMLIOUtilities {
  public static AttributeList readXMLFile(File p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static AttributeList readXMLFile(String p0, Class p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void writeXMLFile(String p0, String p1, AttributeList p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
