/*
 * Stand-in for the framework class com.fensanix.graph.view.image.ImageExportConfiguration.
 */
package com.fensanix.graph.view.image;

import com.fensanix.generic.persistence.Color;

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

public class ImageExportConfiguration {
  public ImageExportConfiguration() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setAntialias(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setBackgroundColor(Color p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setHeight(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setHorizontalAlignment(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setInsets(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setMode(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setVerticalAlignment(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setWidth(int p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
