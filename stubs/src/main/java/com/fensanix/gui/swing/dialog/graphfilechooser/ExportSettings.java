/*
 * Stand-in for the framework interface com.fensanix.gui.swing.dialog.graphfilechooser.ExportSettings.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import com.fensanix.graphics.Size;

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

public interface ExportSettings {
  boolean forceBaseLine();
  Object getHorizontalAlignment();
  Object getImageInsets();
  Size getImageSize();
  Object getMode();
  float getQuality();
  Object getVerticalAlignment();
  Object isAntialias();
  boolean isOptimized();
}
