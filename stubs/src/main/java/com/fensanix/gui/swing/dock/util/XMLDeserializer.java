/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.util.XMLDeserializer.
 */
package com.fensanix.gui.swing.dock.util;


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

public class XMLDeserializer {
  public XMLDeserializer() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object getResult() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void process(BufferedInputStream p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
