/*
 * Stand-in for the framework interface com.fensanix.gui.document.MDIComponent: the component that
 * holds the open documents, one of them active, and tells listeners and observers about changes.
 */
package com.fensanix.gui.document;

import java.util.List;

import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;

public interface MDIComponent {
	/** Adds and shows a document and makes it active. */
	void addDocument(Document document);
	/** Adds a listener (notified if it is a DocumentListener). */
	void addDocumentListener(Object listener);
	/** Adds an observer, updated with the active document after each change. */
	void addObserver(Observer observer);
	/** Removes all observers. */
	void deleteObservers();
	/** @return the active document, null if none */
	Document getActiveDocument();
	/** @return the open documents */
	List getDocuments();
	/** @return the observable the observers are registered with */
	Observable getObservable();
	/** Shows that the document is saved (refreshes its title). */
	void indicateUnmodifiedDocument(Document document);
	/** Validates and repaints the component after a layout change. */
	void postValidate();
	/** Removes a document. */
	void removeDocument(Document document);
	/** Removes a listener. */
	void removeDocumentListener(Object listener);
	/** Shows a new name for a document. */
	void renameDocument(Document document, String name);
	/** Activates (shows in front) a document. */
	void setActiveDocument(Document document);
	/** Replaces all listeners by this one (null: none). */
	void setDocumentListener(Object listener);
}
