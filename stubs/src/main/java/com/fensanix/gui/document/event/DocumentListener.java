/*
 * Stand-in for the framework interface com.fensanix.gui.document.event.DocumentListener: an object
 * that follows the active document of an MDI component. The MDI components call
 * activeDocumentChanged after each activation, addition or removal of a document.
 */
package com.fensanix.gui.document.event;

import com.fensanix.gui.document.Document;

public interface DocumentListener {
	/**
	 * The active document changed.
	 *
	 * @param document the active document, null when none is left
	 */
	void activeDocumentChanged(Document document);
}
