/*
 * Stand-in for the framework class com.fensanix.graphics.ImagePool.
 */
package com.fensanix.graphics;

import com.fensanix.graphics.image.Raster;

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

public class ImagePool {
  public static Raster get(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void pool(String p0, Raster p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
