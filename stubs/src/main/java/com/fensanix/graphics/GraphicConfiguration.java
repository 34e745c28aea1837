/*
 * Stand-in for the framework class com.fensanix.graphics.GraphicConfiguration.
 */
package com.fensanix.graphics;

import com.fensanix.graphics.awt.AWTTextOperations;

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

public class GraphicConfiguration {
  public static Object getImageOperationsInstance() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void registerTextOperationsInstance(AWTTextOperations p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
