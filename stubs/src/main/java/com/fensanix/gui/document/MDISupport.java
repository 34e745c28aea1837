/*
 * Helper of the MDI component stand-ins: keeps the open documents, the active one, the document
 * listeners and the observers, and notifies them.
 */
package com.fensanix.gui.document;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.gui.document.event.DocumentListener;

public class MDISupport {
	private final List documents = new ArrayList();
	private final List listeners = new ArrayList();
	private final List observers = new ArrayList();
	private Document activeDocument;
	private boolean changed;

	private final Observable observable = new Observable() {
		public void setChanged() {
			changed = true;
		}
		public void notifyObservers(Document document) {
			if (!changed) {
				return;
			}
			changed = false;
			Iterator it = new ArrayList(observers).iterator();
			while (it.hasNext()) {
				((Observer)it.next()).update(this, document);
			}
		}
	};

	/** @return the open documents in the order they were added (a live list, do not change it) */
	public List getDocuments() {
		return documents;
	}

	/** Adds a document (once). */
	public void add(Document document) {
		if (!documents.contains(document)) {
			documents.add(document);
		}
	}

	/** Removes a document; the active document falls back to the last remaining one. */
	public void remove(Document document) {
		documents.remove(document);
		if (activeDocument == document) {
			activeDocument = documents.isEmpty() ? null : (Document)documents.get(documents.size() - 1);
		}
	}

	/** @return the active document, null if none */
	public Document getActive() {
		return activeDocument;
	}

	/** Sets the active document without notifying anybody. */
	public void setActive(Document document) {
		activeDocument = document;
	}

	/** Adds a listener (told if it is a DocumentListener). */
	public void addDocumentListener(Object listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** Removes a listener. */
	public void removeDocumentListener(Object listener) {
		listeners.remove(listener);
	}

	/** Removes all listeners and keeps the given one (if not null) as the only one. */
	public void setDocumentListener(Object listener) {
		listeners.clear();
		addDocumentListener(listener);
	}

	/** Adds an observer. */
	public void addObserver(Observer observer) {
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	/** Removes all observers. */
	public void deleteObservers() {
		observers.clear();
	}

	/** @return the observable whose observers are those added here */
	public Observable getObservable() {
		return observable;
	}

	/** Tells the listeners (those that are DocumentListeners) and the observers the active document. */
	public void fireActiveDocumentChanged() {
		Iterator it = new ArrayList(listeners).iterator();
		while (it.hasNext()) {
			Object listener = it.next();
			if (listener instanceof DocumentListener) {
				((DocumentListener)listener).activeDocumentChanged(activeDocument);
			}
		}
		observable.setChanged();
		observable.notifyObservers(activeDocument);
	}
}
