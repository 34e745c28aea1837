/*
 * Stand-in for the framework interface com.fensanix.composite.coordinate.CoordinateSystem.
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

public interface CoordinateSystem {
  double getScaleMaximum(int p0);
  double getScaleMinimum(int p0);
}
