/*
 * Stand-in for the framework class com.fensanix.application.swing.DefaultSwingGraphApplication.
 */
package com.fensanix.application.swing;

import com.fensanix.application.Application;
import com.fensanix.application.ApplicationFrame;
import com.fensanix.application.PreferenceHelp;
import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Applet;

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

public abstract class DefaultSwingGraphApplication implements Application {
  public DefaultSwingGraphApplication(Applet p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public ApplicationFrame[] applicationFrames;
  public CommandRegistry getCommandRegistry() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public PreferenceHelp getPreferenceHelp() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Preferences getPreferences() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public String getTitle() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public UIManager getUIManager() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void savePreferences() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setPreferenceHelp(PreferenceHelp p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}
