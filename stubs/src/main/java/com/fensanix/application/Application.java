/*
 * Stand-in for the framework interface com.fensanix.application.Application: the program: commands, texts, preferences and the preference helper.
 */
package com.fensanix.application;

import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.gui.UIManager;

public interface Application {
  CommandRegistry getCommandRegistry();
  PreferenceHelp getPreferenceHelp();
  Preferences getPreferences();
  String getTitle();
  UIManager getUIManager();
  void savePreferences();
  void setPreferenceHelp(PreferenceHelp preferenceHelp);
}
