/*
 * Stand-in for the framework class com.fensanix.composite.coordinate.ScalePool.
 */
package com.fensanix.composite.coordinate;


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

public class ScalePool {
  public static void dump(PrintStream p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
