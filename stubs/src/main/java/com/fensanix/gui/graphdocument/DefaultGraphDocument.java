/*
 * Graph document of the stand-in framework: keeps file, name, settings and page format; its
 * graph panel (a SwingGraphPanel) keeps the modified flag.
 */
package com.fensanix.gui.graphdocument;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.fensanix.gui.printing.BasePageFormat;

public class DefaultGraphDocument implements GraphDocument {
	private File file;
	private String name;
	private final Map settings = new HashMap();
	private BasePageFormat pageFormat;
	private final GraphPanel graphPanel;

	/**
	 * @param name the shown name
	 * @param graphPanel the panel showing the document's view
	 */
	public DefaultGraphDocument(String name, GraphPanel graphPanel) {
		this.name = name;
		this.graphPanel = graphPanel;
	}

	/** @see com.fensanix.gui.document.Document#getFile() */
	public File getFile() {
		return file;
	}

	/** @see com.fensanix.gui.document.Document#setFile(File) */
	public void setFile(File file) {
		this.file = file;
	}

	/** @see com.fensanix.gui.document.Document#getName() */
	public String getName() {
		return name;
	}

	/** @see com.fensanix.gui.document.Document#setName(String) */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the modified flag of the graph panel */
	public boolean isModified() {
		return graphPanel.isModified();
	}

	/** Marks the graph panel modified. */
	public void setModified() {
		graphPanel.setModified();
	}

	/** Marks the graph panel unmodified. */
	public void setUnmodified() {
		graphPanel.setUnmodified();
	}

	/** @see com.fensanix.gui.document.Document#setDocumentSetting(String, Object) */
	public void setDocumentSetting(String key, Object value) {
		settings.put(key, value);
	}

	/** @see GraphDocument#getDocumentSetting(String) */
	public Object getDocumentSetting(String key) {
		return settings.get(key);
	}

	/** @return the settings map itself */
	public Object getDocumentSettings() {
		return settings;
	}

	/** Copies all entries of the given settings map into this document's settings. */
	public void setDocumentSettings(Object settings) {
		if (settings != null) {
			this.settings.putAll((Map)settings);
		}
	}

	/** @see GraphDocument#getGraphPanel() */
	public GraphPanel getGraphPanel() {
		return graphPanel;
	}

	/** @see GraphDocument#getPageFormat() */
	public BasePageFormat getPageFormat() {
		return pageFormat;
	}

	/** @see GraphDocument#setPageFormat(BasePageFormat) */
	public void setPageFormat(BasePageFormat pageFormat) {
		this.pageFormat = pageFormat;
	}

	/** @return the name */
	public String toString() {
		return name;
	}
}
