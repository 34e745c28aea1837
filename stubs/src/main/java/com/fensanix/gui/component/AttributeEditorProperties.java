/*
 * Stand-in for the framework class com.fensanix.gui.component.AttributeEditorProperties: the settings of an
 * attribute editor (flags such as AutoExpandCategories, the visibility of attribute paths, the translator of
 * attribute names), kept in a properties file in the user's home directory and written by writeProperties().
 */
package com.fensanix.gui.component;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AttributeEditorProperties {
	private static final String VISIBLE_PREFIX = "visible.";

	private final File file;
	private final Properties properties = new Properties();
	private final ArrayList listeners = new ArrayList();
	private Object translator;

	/**
	 * The properties of the file with that name in the user's home directory (read when it exists).
	 */
	public AttributeEditorProperties(String fileName) {
		file = new File(System.getProperty("user.home"), fileName);
		if (file.isFile()) {
			try {
				InputStream in = new FileInputStream(file);
				try {
					properties.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				System.err.println("Cannot read " + file + ": " + e);
			}
		}
	}

	/**
	 * Registers a listener told of every change.
	 */
	public void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	/**
	 * Sets the translator of attribute names: a com.fensanix.gui.UIManager or a ResourceBundle (null: none).
	 */
	public void setAttributeEditorTranslator(Object translator) {
		this.translator = translator;
		fireChanged();
	}

	/**
	 * The display name of an attribute name, from the translator, else the name itself.
	 */
	public String translate(String name) {
		try {
			if (translator instanceof com.fensanix.gui.UIManager) {
				com.fensanix.gui.UIManager ui = (com.fensanix.gui.UIManager) translator;
				if (ui.containsKey(name)) {
					return ui.getText(name);
				}
			} else if (translator instanceof ResourceBundle) {
				return ((ResourceBundle) translator).getString(name);
			}
		} catch (MissingResourceException e) {
		}
		return name;
	}

	/**
	 * Sets a flag (e.g. "AutoExpandCategories").
	 */
	public void setProperty(String name, Boolean value) {
		properties.setProperty(name, value.toString());
		fireChanged();
	}

	/**
	 * The flag, false when unset.
	 */
	public boolean isProperty(String name) {
		return Boolean.valueOf(properties.getProperty(name)).booleanValue();
	}

	/**
	 * Shows or hides the attribute with the path (names joined by ':').
	 */
	public void setVisible(String path, boolean visible) {
		properties.setProperty(VISIBLE_PREFIX + path, String.valueOf(visible));
		fireChanged();
	}

	/**
	 * False when the attribute with the path (names joined by ':') was hidden.
	 */
	public boolean isVisible(String path) {
		return !"false".equals(properties.getProperty(VISIBLE_PREFIX + path));
	}

	/**
	 * Writes the properties to their file.
	 */
	public void writeProperties() throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			properties.store(out, "attribute editor properties");
		} finally {
			out.close();
		}
	}

	private void fireChanged() {
		ChangeEvent e = new ChangeEvent(this);
		for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
			((ChangeListener) it.next()).stateChanged(e);
		}
	}
}
