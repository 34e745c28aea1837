/*
 * Stand-in for the framework class com.fensanix.generic.util.prefs.PreferenceListener: told by
 * Preferences when the value of the key it was registered for changes.
 */
package com.fensanix.generic.util.prefs;

public abstract class PreferenceListener {
  /** Called after the value changed, and once by Preferences.initializeListeners(). */
  public abstract void preferencesChanged(PreferenceEvent event);
}
