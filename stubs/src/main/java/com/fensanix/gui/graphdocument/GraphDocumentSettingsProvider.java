/*
 * Stand-in for the framework class com.fensanix.gui.graphdocument.GraphDocumentSettingsProvider:
 * lets a PreferenceDialog edit a graph document's "DocSetting.*" values under the names of the
 * preferences they come from. The descriptor is a plain text resource listing the preference keys
 * to show, one per line ('#' starts a comment line); a key may be followed by the values it may
 * take (preference values, separated by blanks).
 */
package com.fensanix.gui.graphdocument;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fensanix.gui.document.DocumentSettingsProvider;

public class GraphDocumentSettingsProvider implements DocumentSettingsProvider {
	/** Preference key and document setting key pairs, as the frame fills a new document. */
	private static final String[][] PREF_TO_DOC = {
		{"prefs.save.includeLayout", "DocSetting.SaveLayout"},
		{"prefs.save.includeLayoutsFilter", "DocSetting.SaveLayoutsFilter"},
		{"prefs.save.includeImages", "DocSetting.SaveImages"},
		{"prefs.save.compressImages", "DocSetting.CompressImages"},
		{"prefs.document.compression", "DocSetting.compression"},
		{"prefs.save.includeStyles", "DocSetting.SaveStyles"},
		{"prefs.save.includeStylesFilter", "DocSetting.SaveStyleFilter"},
		{"prefs.save.includeGeometry", "DocSetting.SaveGeometry"},
		{"prefs.save.includeGeometryFilter", "DocSetting.SaveGeometryFilter"},
		{"prefs.save.includeRules", "DocSetting.SaveRules"},
		{"prefs.save.includeRulesFilter", "DocSetting.SaveRulesFilter"},
		{"prefs.files.savepreview", "DocSetting.SavePreview"},
		{"prefs.saveWarning.layout", "DocSetting.WarnWhenLosingInfos.Layout"},
		{"prefs.saveWarning.images", "DocSetting.WarnWhenLosingInfos.Images"},
		{"prefs.saveWarning.rules", "DocSetting.WarnWhenLosingInfos.Rules"},
		{"prefs.common.setDirtyOnViewChanges", "DocSetting.SetDirtyOnViewChange"},
		{"prefs.document.useXMLEntities", "DocSetting.useXMLEntities"},
		{"prefs.document.adjustViewAfterOpen", "DocSetting.adjustViewAfterOpen"},
		{"prefs.document.drawingorder", "DocSetting.DrawingOrder"}};

	private final GraphDocument document;
	private final Map prefToDoc;
	private final List keys = new ArrayList();
	/** preference key -> List of the values it may take */
	private final Map choices = new HashMap();

	/**
	 * @param document the edited document
	 * @param prefToDoc map preference key -> document setting key (a Map)
	 * @param descriptorUrl the descriptor: a class resource of refClass, or a URL
	 * @param refClass the class the descriptor resource is found by, may be null
	 * @throws IOException if the descriptor cannot be read
	 */
	public GraphDocumentSettingsProvider(GraphDocument document, Object prefToDoc, String descriptorUrl, Class refClass)
			throws IOException {
		this.document = document;
		this.prefToDoc = (Map)prefToDoc;
		InputStream in = refClass != null ? refClass.getResourceAsStream(descriptorUrl) : new URL(descriptorUrl).openStream();
		if (in == null) {
			throw new IOException("no document settings descriptor " + descriptorUrl);
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				String[] words = line.trim().split("\\s+");
				if (words[0].length() > 0 && !words[0].startsWith("#") && this.prefToDoc.containsKey(words[0])) {
					keys.add(words[0]);
					if (words.length > 1) {
						choices.put(words[0], Arrays.asList(words).subList(1, words.length));
					}
				}
			}
		} finally {
			reader.close();
		}
	}

	/** @return the map preference key -> document setting key (a new LinkedHashMap) */
	public static Object getDefaultPref2DocMap(GraphDocument document) {
		Map map = new LinkedHashMap();
		for (int i = 0; i < PREF_TO_DOC.length; i++) {
			map.put(PREF_TO_DOC[i][0], PREF_TO_DOC[i][1]);
		}
		return map;
	}

	/** @return the preference keys of the descriptor (those the map knows) */
	public List getPreferenceKeys() {
		return keys;
	}

	/** @return the values of the descriptor for the key, or null when it lists none */
	public List getChoices(String key) {
		return (List)choices.get(key);
	}

	/**
	 * @return the document's value in preference form: "true"/"false", or the preference choice
	 * ("used" of DocSetting.SaveRulesFilter gives "prefs.saveFilter.used"); def when not set
	 */
	public String get(String key, String def) {
		String docKey = (String)prefToDoc.get(key);
		Object value = docKey == null ? null : document.getDocumentSetting(docKey);
		if (value == null) {
			return def;
		}
		if ("DocSetting.CompressImages".equals(docKey)) {
			return Boolean.TRUE.equals(value) ? "prefs.saveImages.compressed" : "prefs.saveImages.uncompressed";
		}
		String prefix = choicePrefix(docKey);
		return prefix != null ? prefix + value : value.toString();
	}

	/** Stores an edited value on the document (converted as the frame does) and marks it modified. */
	public void put(String key, String value) {
		String docKey = (String)prefToDoc.get(key);
		if (docKey == null) {
			return;
		}
		Object docValue;
		if ("true".equals(value) || "false".equals(value)) {
			docValue = Boolean.valueOf(value);
		} else if ("DocSetting.DrawingOrder".equals(docKey)) {
			docValue = value;
		} else {
			docValue = GraphDocumentSettings.getDocumentSettingValue(value);
		}
		document.setDocumentSetting(docKey, docValue);
		document.setModified();
	}

	/** @return the preference value prefix of a choice setting, null for others */
	private static String choicePrefix(String docKey) {
		if (docKey.endsWith("Filter")) {
			return "prefs.saveFilter.";
		} else if (docKey.startsWith("DocSetting.WarnWhenLosingInfos.")) {
			return "prefs.saveWarningOption.";
		} else if ("DocSetting.compression".equals(docKey)) {
			return "prefs.document.";
		}
		return null;
	}
}
