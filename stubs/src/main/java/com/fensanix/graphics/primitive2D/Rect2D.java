/*
 * Stand-in for the framework interface com.fensanix.graphics.primitive2D.Rect2D.
 */
package com.fensanix.graphics.primitive2D;

import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.StrokeFormat;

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

public interface Rect2D {
  void setPaint(PaintFormat p0);
  void setStroke(StrokeFormat p0);
}
