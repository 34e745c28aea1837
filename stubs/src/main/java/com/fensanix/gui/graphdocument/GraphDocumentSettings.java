/*
 * Stand-in for the framework class com.fensanix.gui.graphdocument.GraphDocumentSettings: turns a
 * preference choice value into the value a document keeps under "DocSetting.*".
 */
package com.fensanix.gui.graphdocument;

public class GraphDocumentSettings {
	/**
	 * Maps a preference choice to its document setting value: "prefs.saveImages.compressed" and
	 * ".uncompressed" give Boolean.TRUE/FALSE, "prefs.document.compression.gzip" gives
	 * "compression.gzip", any other choice its last part ("prefs.saveFilter.used" gives "used").
	 * @param preferenceValue the preference value, null gives null
	 */
	public static Object getDocumentSettingValue(String preferenceValue) {
		if (preferenceValue == null) {
			return null;
		}
		if (preferenceValue.startsWith("prefs.saveImages.")) {
			return preferenceValue.endsWith(".compressed") ? Boolean.TRUE : Boolean.FALSE;
		}
		if (preferenceValue.startsWith("prefs.document.")) {
			return preferenceValue.substring("prefs.document.".length());
		}
		return preferenceValue.substring(preferenceValue.lastIndexOf('.') + 1);
	}
}
