/*
 * Stand-in for the framework class com.fensanix.graphics.StrokeFormat.
 */
package com.fensanix.graphics;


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

public class StrokeFormat {
  public static String getCanonicalDescription(int p0, int p1, int p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
