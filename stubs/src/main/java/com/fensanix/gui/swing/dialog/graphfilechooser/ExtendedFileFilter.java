/*
 * Stand-in for the framework interface com.fensanix.gui.swing.dialog.graphfilechooser.ExtendedFileFilter.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;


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

public interface ExtendedFileFilter {
  int getType();
  boolean supportsOpenInViewer();
}
