/*
 * Stand-in for the framework class com.fensanix.graph.view.VisualNodePlacement.
 */
package com.fensanix.graph.view;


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

public class VisualNodePlacement {
  public static void random(VisualGraphView p0, double p1, double p2, double p3, double p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
