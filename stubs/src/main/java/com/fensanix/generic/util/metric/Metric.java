/*
 * Stand-in for the framework interface com.fensanix.generic.util.metric.Metric.
 */
package com.fensanix.generic.util.metric;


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

public interface Metric {
  static final Metric SOLE_METRIC = null;
  int convertMetricExpressionValue(double p0, int p1, int p2);
}
