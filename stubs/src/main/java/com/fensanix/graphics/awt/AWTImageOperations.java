/*
 * Stand-in for the framework class com.fensanix.graphics.awt.AWTImageOperations.
 */
package com.fensanix.graphics.awt;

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

public class AWTImageOperations {
  public AWTImageOperations() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Raster convertImageToRaster(Image p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Image loadAWTImageResource(Class p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void registerReferenceComponent(Component p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
