/*
 * Stand-in for the framework class com.fensanix.generic.util.metric.MetricConstants.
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

public class MetricConstants {
  public static Object unit2Constant(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
