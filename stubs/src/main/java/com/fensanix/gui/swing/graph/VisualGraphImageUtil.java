/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.VisualGraphImageUtil.
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.graph.view.VisualGraphView;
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

public class VisualGraphImageUtil {
  public static Size getPreferredSize(VisualGraphView p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
