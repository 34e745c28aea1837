/*
 * Stand-in for the framework interface com.fensanix.gui.document.Document: a named document with
 * its file, its modified flag and its settings (keys "DocSetting.*").
 */
package com.fensanix.gui.document;

import java.io.File;

public interface Document {
	/** @return the file the document was read from or saved to, null if none */
	File getFile();
	/** @return the name shown for the document */
	String getName();
	/** @return true when the document changed since it was last saved */
	boolean isModified();
	/** Stores one setting (key "DocSetting.*"). */
	void setDocumentSetting(String key, Object value);
	/** Takes over all settings of a map as returned by getDocumentSettings. */
	void setDocumentSettings(Object settings);
	/** Sets the file of the document. */
	void setFile(File file);
	/** Marks the document modified. */
	void setModified();
	/** Sets the name shown for the document. */
	void setName(String name);
	/** Marks the document unmodified. */
	void setUnmodified();
}
