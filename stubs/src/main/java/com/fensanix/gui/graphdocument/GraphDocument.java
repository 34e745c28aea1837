/*
 * Stand-in for the framework interface com.fensanix.gui.graphdocument.GraphDocument: a document
 * showing a graph view in a graph panel, with its settings and page format.
 */
package com.fensanix.gui.graphdocument;

import com.fensanix.gui.document.Document;
import com.fensanix.gui.printing.BasePageFormat;

public interface GraphDocument extends Document {
	/** @return the value of one setting (key "DocSetting.*"), null if not set */
	Object getDocumentSetting(String key);
	/** @return the map of all settings (key to value) */
	Object getDocumentSettings();
	/** @return the panel showing the document's view */
	GraphPanel getGraphPanel();
	/** @return the page format chosen for the document, null if none */
	BasePageFormat getPageFormat();
	/** Sets the page format of the document. */
	void setPageFormat(BasePageFormat pageFormat);
}
