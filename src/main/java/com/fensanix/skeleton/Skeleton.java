/*
 * Static holder that stores the language, bundle name and resource class passed to setLocale. It
 * loads preferences for those values and makes the "prefs.common.language" preference the default
 * Locale, falling back to the English preference string. internalGetLocaleData hands the three
 * stored values back, and they stay null until setLocale runs.
 */
package com.fensanix.skeleton;

import com.fensanix.generic.persistence.ReadException;
import com.fensanix.generic.util.prefs.PreferenceFactory;
import com.fensanix.generic.util.prefs.Preferences;

import java.util.Locale;

public class Skeleton {
  // locale data
  private static String language;
  private static String bundleName;
  private static Class resourceClass;
  
  // Constructors
  private Skeleton() {

  }

  public static void setLocale(String language, String bundleName,
      Class resourceClass) throws ReadException {
    // save locale data
    Skeleton.language = language;
    // The fields are assigned before the preferences load, so they keep the new values even if
    // createPreferences throws ReadException.
    Skeleton.bundleName = bundleName;
    Skeleton.resourceClass = resourceClass;

    // load preferences
    Preferences prefs = PreferenceFactory.createPreferences(bundleName,
        resourceClass, language);
    String localeStr = prefs.get("prefs.common.language", prefs
        .localeGetPreferenceString(Locale.ENGLISH));
    // set default locale
    Locale locale = prefs.localeCreate(localeStr);
    Locale.setDefault(locale);
  }

  public static Object[] internalGetLocaleData() {
    // Callers read the array by position: language, bundleName, resourceClass.
    return new Object[]{
        language, bundleName, resourceClass};
  }
}
