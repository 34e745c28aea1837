/*
 * Stand-in for the framework interface com.fensanix.generic.math.Transform2D.
 */
package com.fensanix.generic.math;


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

public interface Transform2D {
  void apply(double[] p0);
  void invert() throws MathException;
}
