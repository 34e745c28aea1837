/*
 * Stand-in for the framework class com.fensanix.graph.view.image.ImageExportViewConfigurator.
 */
package com.fensanix.graph.view.image;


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

public class ImageExportViewConfigurator {
  public ImageExportViewConfigurator(ImageExportConfiguration p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
