/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.WindowMDIComponent: shows each
 * document's graph panel in an internal window (title = document name) on a desktop pane; the
 * selected window is the active document; closing a window removes its document; dropped files
 * are opened.
 */
package com.fensanix.gui.swing.document;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDISupport;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.dnd.DocumentDropContext;
import com.fensanix.gui.swing.dnd.DocumentDropHandler;

public class WindowMDIComponent extends JDesktopPane implements SwingMDIComponent {
	private final MDISupport support = new MDISupport();
	/** document -> its internal frame */
	private final Map frames = new HashMap();
	private boolean changingFrames;

	/**
	 * @param documents documents to show at once (a List), may be null
	 * @param menuTool the menu tool listing the documents
	 * @param uiManager the texts
	 * @param dropContext opens files dropped onto the component, may be null
	 */
	public WindowMDIComponent(Object documents, MenuTool menuTool, UIManager uiManager, DocumentDropContext dropContext) {
		// the document area asks for most of the window, as the tabbed one does
		setPreferredSize(new Dimension(400, 300));
		if (dropContext != null) {
			DocumentDropHandler.install(this, dropContext);
		}
		if (documents instanceof List) {
			List list = (List)documents;
			for (int i = 0; i < list.size(); i++) {
				addDocument((Document)list.get(i));
			}
		}
	}

	/** @return this component */
	public Component getJComponent() {
		return this;
	}

	/** Opens an internal window with the document's graph panel and activates it. */
	public void addDocument(final Document document) {
		final JInternalFrame frame = new JInternalFrame(document.getName(), true, false, true, true);
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.getContentPane().add((Component)((GraphDocument)document).getGraphPanel(), BorderLayout.CENTER);
		int offset = 24 * (support.getDocuments().size() % 8);
		frame.setBounds(offset, offset, Math.max(300, getWidth() * 2 / 3), Math.max(200, getHeight() * 2 / 3));
		frame.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameActivated(InternalFrameEvent e) {
				if (!changingFrames && support.getActive() != document) {
					support.setActive(document);
					support.fireActiveDocumentChanged();
				}
			}
		});
		changingFrames = true;
		try {
			support.add(document);
			frames.put(document, frame);
			add(frame);
			frame.setVisible(true);
		} finally {
			changingFrames = false;
		}
		setActiveDocument(document);
	}

	/** Closes the document's window; the last remaining document becomes active. */
	public void removeDocument(Document document) {
		JInternalFrame frame = (JInternalFrame)frames.remove(document);
		if (frame == null) {
			return;
		}
		changingFrames = true;
		try {
			frame.getContentPane().removeAll();
			frame.dispose();
			remove(frame);
			support.remove(document);
		} finally {
			changingFrames = false;
		}
		repaint();
		if (support.getActive() != null) {
			setActiveDocument(support.getActive());
		} else {
			support.fireActiveDocumentChanged();
		}
	}

	/** Brings the document's window to the front and selects it. */
	public void setActiveDocument(Document document) {
		JInternalFrame frame = (JInternalFrame)frames.get(document);
		if (frame == null) {
			return;
		}
		changingFrames = true;
		try {
			frame.toFront();
			frame.setSelected(true);
		} catch (PropertyVetoException e) {
		} finally {
			changingFrames = false;
		}
		support.setActive(document);
		support.fireActiveDocumentChanged();
	}

	/** @see com.fensanix.gui.document.MDIComponent#getActiveDocument() */
	public Document getActiveDocument() {
		return support.getActive();
	}

	/** @see com.fensanix.gui.document.MDIComponent#getDocuments() */
	public List getDocuments() {
		return support.getDocuments();
	}

	/** Sets the window title. */
	public void renameDocument(Document document, String name) {
		JInternalFrame frame = (JInternalFrame)frames.get(document);
		if (frame != null) {
			frame.setTitle(name);
		}
	}

	/** Refreshes the document's window title. */
	public void indicateUnmodifiedDocument(Document document) {
		renameDocument(document, document.getName());
	}

	/** Validates and repaints the component. */
	public void postValidate() {
		revalidate();
		repaint();
	}

	/** @see com.fensanix.gui.document.MDIComponent#addDocumentListener(Object) */
	public void addDocumentListener(Object listener) {
		support.addDocumentListener(listener);
	}

	/** @see com.fensanix.gui.document.MDIComponent#removeDocumentListener(Object) */
	public void removeDocumentListener(Object listener) {
		support.removeDocumentListener(listener);
	}

	/** @see com.fensanix.gui.document.MDIComponent#setDocumentListener(Object) */
	public void setDocumentListener(Object listener) {
		support.setDocumentListener(listener);
	}

	/** @see com.fensanix.gui.document.MDIComponent#addObserver(Observer) */
	public void addObserver(Observer observer) {
		support.addObserver(observer);
	}

	/** @see com.fensanix.gui.document.MDIComponent#deleteObservers() */
	public void deleteObservers() {
		support.deleteObservers();
	}

	/** @see com.fensanix.gui.document.MDIComponent#getObservable() */
	public Observable getObservable() {
		return support.getObservable();
	}
}
