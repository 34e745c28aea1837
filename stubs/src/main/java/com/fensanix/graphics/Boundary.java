/*
 * Stand-in for the framework class com.fensanix.graphics.Boundary.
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

public class Boundary {
  public Boundary(int p0, int p1, int p2, int p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int bottom;
  public int left;
  public int right;
  public int top;
  public int getCenterX() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int getCenterY() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int getHeight() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int getWidth() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
