/*
 * Stand-in for the framework class com.fensanix.generic.util.prefs.PreferenceEvent: tells a
 * PreferenceListener which key changed.
 */
package com.fensanix.generic.util.prefs;

public class PreferenceEvent {
  private final String key;

  PreferenceEvent(String key) {
    this.key = key;
  }

  /** The key whose value changed. */
  public String getKey() {
    return key;
  }
}
