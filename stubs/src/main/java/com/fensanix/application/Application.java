/*
 * Stand-in for the framework interface com.fensanix.application.Application.
 */
package com.fensanix.application;

import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.gui.UIManager;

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

public interface Application {
  CommandRegistry getCommandRegistry();
  PreferenceHelp getPreferenceHelp();
  Preferences getPreferences();
  String getTitle();
  UIManager getUIManager();
  void savePreferences();
  void setPreferenceHelp(PreferenceHelp p0);
}
