/*
 * Stand-in for the framework class com.fensanix.generic.util.prefs.PreferenceUtilities.
 */
package com.fensanix.generic.util.prefs;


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

public class PreferenceUtilities {
  public static void addToFifoList(Preferences p0, String p1, String p2, int p3) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void removeFromFifoList(Preferences p0, String p1, String p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static String shortenFileName(String p0, int p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
