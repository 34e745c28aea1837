/*
 * Stand-in for the framework interface com.fensanix.composite.CompositeViewGrid.
 */
package com.fensanix.composite;

import com.fensanix.graphics.StrokeFormat;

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

public interface CompositeViewGrid extends CompositeViewMeasurementObject {
  boolean isVisible();
  void setSnapEnabled(boolean p0);
  void setSnapStrength(String p0);
  void setStroke(StrokeFormat p0);
  void setStyle(String p0);
  void setSubSectionStroke(StrokeFormat p0);
  void setSubSections(int p0);
}
