/*
 * Stand-in for the framework class com.fensanix.gui.graphdocument.GraphDocumentSettingsProvider.
 */
package com.fensanix.gui.graphdocument;

import com.fensanix.gui.document.DocumentSettingsProvider;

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

public class GraphDocumentSettingsProvider implements DocumentSettingsProvider {
  public GraphDocumentSettingsProvider(GraphDocument p0, Object p1, String p2, Class p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getDefaultPref2DocMap(GraphDocument p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
