/*
 * Stand-in for the framework class com.fensanix.gui.component.AttributeEditorTranslatorPool: gives the
 * translators of attribute names, one ResourceBundle per bundle name.
 */
package com.fensanix.gui.component;

import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class AttributeEditorTranslatorPool {
	private final HashMap translators = new HashMap();

	/**
	 * An empty pool.
	 */
	public AttributeEditorTranslatorPool() {
	}

	/**
	 * The translator of the resource bundle with the base name (loaded once), or the default when there is
	 * no such bundle.
	 */
	public Object getTranslator(String bundleName, Object defaultTranslator) {
		Object translator = translators.get(bundleName);
		if (translator == null) {
			try {
				translator = ResourceBundle.getBundle(bundleName);
				translators.put(bundleName, translator);
			} catch (MissingResourceException e) {
				return defaultTranslator;
			}
		}
		return translator;
	}
}
