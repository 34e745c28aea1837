/*
 * Stand-in for the framework class com.fensanix.graphics.FormatPool.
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

public class FormatPool {
  public static void dump(PrintStream p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static PaintFormat parsePaintFormat(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static StrokeFormat parseStrokeFormat(String p0) throws StrokeFormatParseException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
