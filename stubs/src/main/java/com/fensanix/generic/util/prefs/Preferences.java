/*
 * Stand-in for the framework class com.fensanix.generic.util.prefs.Preferences: the user's
 * preferences over the defaults file, with listeners per key and a user file written by flush().
 */
package com.fensanix.generic.util.prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.UIManager;

public class Preferences implements PreferenceDialogProvider {
  /** the two languages the program offers */
  private static final Locale[] LOCALES = new Locale[]{Locale.ENGLISH, Locale.GERMAN};

  private final Properties defaults;
  private final Properties values;
  private final File file;
  /** the document settings, whose choices the document defaults offer */
  private final PreferenceDialogProvider documentSettings;
  /** key -> list of PreferenceListener */
  private final Map listeners = new HashMap();

  /**
   * Creates the preferences over the given defaults; values holds what the user file stored.
   */
  Preferences(Properties defaults, Properties values, File file, PreferenceDialogProvider documentSettings) {
    this.defaults = defaults;
    this.values = values;
    this.file = file;
    this.documentSettings = documentSettings;
  }

  /**
   * Registers a listener that is told when the value of the key changes.
   */
  public void addPreferenceChangeListener(PreferenceListener listener, String key) {
    List list = (List) listeners.get(key);
    if (list == null) {
      list = new ArrayList();
      listeners.put(key, list);
    }
    list.add(listener);
  }

  /**
   * Tells every registered listener once, so that the stored values take effect.
   */
  public void initializeListeners() {
    for (Iterator it = new ArrayList(listeners.keySet()).iterator(); it.hasNext();) {
      fire((String) it.next());
    }
  }

  private void fire(String key) {
    List list = (List) listeners.get(key);
    if (list == null) {
      return;
    }
    PreferenceEvent event = new PreferenceEvent(key);
    for (Iterator it = new ArrayList(list).iterator(); it.hasNext();) {
      ((PreferenceListener) it.next()).preferencesChanged(event);
    }
  }

  /**
   * Whether the user file or the defaults declare the key.
   */
  public boolean containsKey(String key) {
    return values.containsKey(key) || defaults.containsKey(key);
  }

  /**
   * The keys of the user file and the defaults, sorted.
   */
  public List getPreferenceKeys() {
    TreeSet keys = new TreeSet(defaults.keySet());
    keys.addAll(values.keySet());
    return new ArrayList(keys);
  }

  /**
   * The user's value, else the default, else def.
   */
  public String get(String key, String def) {
    String value = values.getProperty(key);
    if (value == null) {
      value = defaults.getProperty(key);
    }
    return value == null ? def : value;
  }

  /**
   * The language is one of the languages the program offers ("English", "Deutsch"), the look and
   * feel one of the installed ones (by name), a document default one of the values the document
   * settings offer for it; any other key takes any text.
   */
  public List getChoices(String key) {
    List choices = new ArrayList();
    if ("prefs.common.language".equals(key)) {
      for (int i = 0; i < LOCALES.length; i++) {
        choices.add(localeGetPreferenceString(LOCALES[i]));
      }
    } else if ("prefs.common.lookandfeel".equals(key)) {
      UIManager.LookAndFeelInfo[] installed = UIManager.getInstalledLookAndFeels();
      for (int i = 0; i < installed.length; i++) {
        choices.add(installed[i].getName());
      }
    } else {
      return documentSettings.getChoices(key);
    }
    return choices;
  }

  public boolean getBoolean(String key, boolean def) {
    String value = get(key, null);
    return value == null ? def : Boolean.valueOf(value.trim()).booleanValue();
  }

  /**
   * The value as a whole number; def when it is missing or not a number.
   */
  public int getInt(String key, int def) {
    String value = get(key, null);
    try {
      return value == null ? def : Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  /**
   * Stores the value for the user and tells the key's listeners when it changed.
   */
  public void put(String key, String value) {
    String old = get(key, null);
    values.setProperty(key, value);
    if (!value.equals(old)) {
      fire(key);
    }
  }

  public void putBoolean(String key, boolean value) {
    put(key, String.valueOf(value));
  }

  public void putInt(String key, int value) {
    put(key, String.valueOf(value));
  }

  /**
   * The list stored under the key, one value a line; an empty array when there is none.
   */
  public String[] getValueListForAttribute(String key) {
    String value = get(key, "");
    if (value.length() == 0) {
      return new String[0];
    }
    return value.split("\n");
  }

  public void setValueListForAttribute(String key, String[] list) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < list.length; i++) {
      if (i > 0) {
        sb.append('\n');
      }
      sb.append(list[i]);
    }
    put(key, sb.toString());
  }

  /**
   * Writes the user's values to the user file.
   */
  public void flush() throws IOException {
    OutputStream out = new FileOutputStream(file);
    try {
      values.storeToXML(out, null, "UTF-8");
    } finally {
      out.close();
    }
  }

  /**
   * The locale whose language is named by the string in that language ("English", "Deutsch"),
   * else the locale the string codes, such as "de_DE".
   */
  public Locale localeCreate(String name) {
    for (int i = 0; i < LOCALES.length; i++) {
      if (localeGetPreferenceString(LOCALES[i]).equalsIgnoreCase(name)) {
        return LOCALES[i];
      }
    }
    String[] parts = name.split("_");
    return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
  }

  /**
   * The name of the locale's language in that language, as the preference stores it.
   */
  public String localeGetPreferenceString(Locale locale) {
    return locale.getDisplayLanguage(locale);
  }
}
