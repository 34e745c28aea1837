/*
 * Stand-in for the framework class com.fensanix.generic.util.prefs.PreferenceFactory.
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

public class PreferenceFactory {
  public static Preferences createPreferences(String p0, Class p1, String p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
