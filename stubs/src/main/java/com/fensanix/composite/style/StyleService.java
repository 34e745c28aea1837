/*
 * Stand-in for the framework class com.fensanix.composite.style.StyleService.
 */
package com.fensanix.composite.style;

import com.fensanix.graphics.Primitive;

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

public class StyleService {
  public static void applyItemtoPrimitive(Primitive p0, StyleItem p1) throws StyleItemApplyException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void loadStylesFromResource(String p0, Object p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
