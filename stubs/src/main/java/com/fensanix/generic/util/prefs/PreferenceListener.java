/*
 * Stand-in for the framework class com.fensanix.generic.util.prefs.PreferenceListener.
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

public abstract class PreferenceListener {
  public PreferenceListener() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public abstract void preferencesChanged(PreferenceEvent p0);
}
