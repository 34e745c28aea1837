/*
 * Stand-in for the framework class com.fensanix.gui.UIManager: the program's texts from one
 * resource bundle in the current locale, with texts set at run time over them, and icons.
 */
package com.fensanix.gui;

import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class UIManager {
  private final String bundleName;
  private ResourceBundle bundle;
  private Locale locale;
  /** texts set at run time, over the bundle's */
  private final Map texts = new HashMap();

  /**
   * Reads the texts of the named bundle in the default locale.
   */
  public UIManager(String bundleName) {
    this.bundleName = bundleName;
    setLocale(Locale.getDefault());
  }

  /**
   * Switches the texts to the locale.
   */
  public void setLocale(Locale locale) {
    this.locale = locale;
    bundle = ResourceBundle.getBundle(bundleName, locale);
  }

  /** The locale of the texts. */
  public Locale getLocale() {
    return locale;
  }

  public boolean containsKey(String key) {
    return texts.containsKey(key) || bundle.containsKey(key);
  }

  /**
   * The text of the key.
   *
   * @throws MissingResourceException when there is none
   */
  public String getText(String key) {
    String text = (String) texts.get(key);
    return text != null ? text : bundle.getString(key);
  }

  /**
   * The text of the key with {0}, {1}, ... replaced by the arguments.
   */
  public String getText(String key, Object[] arguments) {
    return MessageFormat.format(getText(key), arguments);
  }

  /**
   * Sets the text of the key for the rest of the run.
   */
  public void setText(String key, String text) {
    texts.put(key, text);
  }

  /**
   * Gives the item the text of the key.
   */
  public void applyItem(String key, JMenuItem item) {
    item.setText(getText(key));
  }

  /**
   * The icon of the resource at the path relative to the anchor class, or null if there is none.
   */
  public javax.swing.Icon createIcon(Class anchor, String path) {
    URL url = anchor.getResource(path);
    return url == null ? null : new ImageIcon(url);
  }
}
