/*
 * Stand-in for the framework class com.fensanix.graphics.Coordinate.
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

public class Coordinate {
  public Coordinate(int p0, int p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int[] components;
}
