/*
 * Stand-in for the framework interface com.fensanix.composite.BaseComposite.
 */
package com.fensanix.composite;

import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;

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

public interface BaseComposite {
  void adjustGeometry();
  Boundary getBoundingBox();
  Coordinate getLocation();
  PrimitiveIterator getPrimitiveIterator();
  void setLocation(Coordinate p0);
  void setSelected(boolean p0);
}
