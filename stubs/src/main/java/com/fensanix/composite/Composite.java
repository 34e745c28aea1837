/*
 * Stand-in for the framework interface com.fensanix.composite.Composite.
 */
package com.fensanix.composite;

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

public interface Composite {
  void adjustGeometry();
  Size getMinimumSize();
  void setBoundingBox(int p0, int p1, int p2, int p3);
}
