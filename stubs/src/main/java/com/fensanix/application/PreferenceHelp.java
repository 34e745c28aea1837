/*
 * Stand-in for the framework interface com.fensanix.application.PreferenceHelp.
 */
package com.fensanix.application;

import com.fensanix.gui.graphdocument.GraphDocument;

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

public interface PreferenceHelp {
  void applyGridSettings(GraphDocument p0);
  void applyRulerSettings(GraphDocument p0);
  File getCurrentDirectory();
  void setCurrentDirectory(File p0);
}
