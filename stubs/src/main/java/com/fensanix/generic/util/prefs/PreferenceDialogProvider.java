/*
 * Stand-in for the framework interface com.fensanix.generic.util.prefs.PreferenceDialogProvider:
 * the keys and values a PreferenceDialog shows and edits.
 */
package com.fensanix.generic.util.prefs;

import java.util.List;

public interface PreferenceDialogProvider {
  /** The keys to show, each a text key of the UIManager too. */
  List getPreferenceKeys();

  /** The value of the key, or def. */
  String get(String key, String def);

  /** Stores the edited value. */
  void put(String key, String value);

  /** The values the key may take, in the order offered, or null when any text will do. */
  List getChoices(String key);
}
