/*
 * Stand-in for the framework class com.fensanix.graph.element.ElementService.
 */
package com.fensanix.graph.element;

import com.fensanix.generic.attribute.AttributeList;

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

public class ElementService {
  public static boolean checkLocationsTag(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static ElementService.Locations getLocations(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void loadElementsFromAttributes(AttributeList p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void loadElementsFromResource(String p0, Class p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }

  public static interface Locations {
    String[] getGeometryURLs();
    String[] getRuleURLs();
    String[] getStyleURLs();
  }
}
