/*
 * Stand-in for the framework class com.fensanix.graph.view.geometry.GraphGeometryService.
 */
package com.fensanix.graph.view.geometry;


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

public class GraphGeometryService {
  public static void loadGeometriesFromResource(String p0, Class p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
