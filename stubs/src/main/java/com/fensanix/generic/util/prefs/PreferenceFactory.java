/*
 * Stand-in for the framework class com.fensanix.generic.util.prefs.PreferenceFactory: loads the
 * defaults resource and the user file into one Preferences object per user file, with the document
 * settings descriptor beside the defaults (documentsettings.txt) for the values a document default offers.
 */
package com.fensanix.generic.util.prefs;

import com.fensanix.generic.persistence.ReadException;
import com.fensanix.gui.graphdocument.GraphDocumentSettingsProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PreferenceFactory {
  /** user file path -> Preferences, so that every caller shares one object */
  private static final Map CREATED = new HashMap();

  private PreferenceFactory() {
  }

  /**
   * Returns the preferences of the user file, loading the defaults resource (relative to the
   * class) and the user file (relative to the user's home unless absolute) on first use.
   *
   * @throws ReadException if the defaults are missing or a file is not a preferences file
   */
  public static synchronized Preferences createPreferences(String defaultsResource,
      Class loadClass, String userFileName) throws ReadException {
    File file = new File(userFileName);
    if (!file.isAbsolute()) {
      file = new File(System.getProperty("user.home"), userFileName);
    }
    String key = file.getAbsolutePath() + "|" + defaultsResource;
    Preferences preferences = (Preferences) CREATED.get(key);
    if (preferences == null) {
      InputStream in = loadClass.getResourceAsStream(defaultsResource);
      if (in == null) {
        throw new ReadException("Default preferences not found: " + defaultsResource);
      }
      Properties defaults = load(in, defaultsResource);
      Properties values = new Properties();
      if (file.isFile()) {
        try {
          values = load(new FileInputStream(file), file.getPath());
        } catch (IOException e) {
          throw new ReadException("Cannot read " + file + ": " + e.getMessage());
        }
      }
      String descriptor = defaultsResource.substring(0, defaultsResource.lastIndexOf('/') + 1) + "documentsettings.txt";
      try {
        preferences = new Preferences(defaults, values, file, new GraphDocumentSettingsProvider(null,
            GraphDocumentSettingsProvider.getDefaultPref2DocMap(null), descriptor, loadClass));
      } catch (IOException e) {
        throw new ReadException("Cannot read " + descriptor + ": " + e.getMessage());
      }
      CREATED.put(key, preferences);
    }
    return preferences;
  }

  private static Properties load(InputStream in, String name) throws ReadException {
    Properties properties = new Properties();
    try {
      try {
        properties.loadFromXML(in);
      } finally {
        in.close();
      }
    } catch (IOException e) {
      throw new ReadException("Cannot read preferences " + name + ": " + e.getMessage());
    }
    return properties;
  }
}
