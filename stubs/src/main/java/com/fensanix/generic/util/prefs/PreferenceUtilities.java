/*
 * Stand-in for the framework class com.fensanix.generic.util.prefs.PreferenceUtilities: the
 * most-recent-first lists kept in preferences, and short file names for menus.
 */
package com.fensanix.generic.util.prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreferenceUtilities {
  private PreferenceUtilities() {
  }

  /**
   * Puts the value first in the list under the key, drops an older copy of it, and keeps at most
   * max values.
   */
  public static void addToFifoList(Preferences prefs, String key, String value, int max) {
    List list = new ArrayList(Arrays.asList(prefs.getValueListForAttribute(key)));
    list.remove(value);
    list.add(0, value);
    while (list.size() > max) {
      list.remove(list.size() - 1);
    }
    prefs.setValueListForAttribute(key, (String[]) list.toArray(new String[list.size()]));
  }

  /**
   * Removes the value from the list under the key.
   */
  public static void removeFromFifoList(Preferences prefs, String key, String value) {
    List list = new ArrayList(Arrays.asList(prefs.getValueListForAttribute(key)));
    list.remove(value);
    prefs.setValueListForAttribute(key, (String[]) list.toArray(new String[list.size()]));
  }

  /**
   * Shortens a path longer than max characters to its start, "...", and its end.
   */
  public static String shortenFileName(String name, int max) {
    if (name.length() <= max || max < 5) {
      return name;
    }
    int head = (max - 3) / 2;
    return name.substring(0, head) + "..." + name.substring(name.length() - (max - 3 - head));
  }
}
