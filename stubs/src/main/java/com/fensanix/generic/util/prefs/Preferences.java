/*
 * Stand-in for the framework interface com.fensanix.generic.util.prefs.Preferences.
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

public interface Preferences {
  void addPreferenceChangeListener(PreferenceListener p0, String p1);
  boolean containsKey(String p0);
  void flush() throws IOException;
  String get(String p0, String p1);
  boolean getBoolean(String p0, boolean p1);
  int getInt(String p0, int p1);
  String[] getValueListForAttribute(String p0);
  void initializeListeners();
  Locale localeCreate(String p0);
  String localeGetPreferenceString(Locale p0);
  void put(String p0, String p1);
  void putBoolean(String p0, boolean p1);
  void putInt(String p0, int p1);
  void setValueListForAttribute(String p0, String[] p1);
}
