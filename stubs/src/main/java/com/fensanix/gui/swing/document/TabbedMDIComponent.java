/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.TabbedMDIComponent: shows each
 * document's graph panel in a tab (title = document name); the selected tab is the active
 * document; a right click on a tab offers the close command; dropped files are opened.
 */
package com.fensanix.gui.swing.document;

import java.awt.Dimension;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.Command;
import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDISupport;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.dnd.DocumentDropContext;
import com.fensanix.gui.swing.dnd.DocumentDropHandler;

public class TabbedMDIComponent extends JTabbedPane implements SwingMDIComponent {
	private final MDISupport support = new MDISupport();
	private final Command closeCommand;
	private final UIManager uiManager;
	private final DocumentDropContext dropContext;
	private JSplitPane[] splitPanes = new JSplitPane[0];
	/** true while tabs are added or removed, so tab selection events are not taken as activation */
	private boolean changingTabs;

	/**
	 * @param documents documents to show at once (a List), may be null
	 * @param menuTool the menu tool listing the documents (it asks this component itself)
	 * @param closeCommand the command that closes the active document (tab popup), may be null
	 * @param uiManager the texts
	 * @param dropContext opens files dropped onto the component, may be null
	 */
	public TabbedMDIComponent(Object documents, MenuTool menuTool, BaseCommand closeCommand, UIManager uiManager,
			DocumentDropContext dropContext) {
		super(JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT);
		this.closeCommand = closeCommand;
		this.uiManager = uiManager;
		this.dropContext = dropContext;
		if (documents instanceof List) {
			List list = (List)documents;
			for (int i = 0; i < list.size(); i++) {
				addDocument((Document)list.get(i));
			}
		}
	}

	/** Installs the tab selection listener, the tab popup and the file drop. */
	public void initComponents() {
		// the document area asks for most of the window; the split panes around it follow
		setPreferredSize(new Dimension(400, 300));
		addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (!changingTabs && getSelectedIndex() >= 0) {
					Document document = (Document)support.getDocuments().get(getSelectedIndex());
					if (document != support.getActive()) {
						support.setActive(document);
						support.fireActiveDocumentChanged();
					}
				}
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showTabPopup(e);
			}
			public void mouseReleased(MouseEvent e) {
				showTabPopup(e);
			}
		});
		if (dropContext != null) {
			DocumentDropHandler.install(this, dropContext);
		}
	}

	private void showTabPopup(MouseEvent e) {
		int index = indexAtLocation(e.getX(), e.getY());
		if (!e.isPopupTrigger() || index < 0 || closeCommand == null) {
			return;
		}
		setSelectedIndex(index);
		JPopupMenu popup = new JPopupMenu();
		JMenuItem close = new JMenuItem(uiManager != null ? uiManager.getText(closeCommand.getId()) : closeCommand.getId());
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				closeCommand.perform(TabbedMDIComponent.this);
			}
		});
		popup.add(close);
		popup.show(this, e.getX(), e.getY());
	}

	/** @return this component */
	public Component getJComponent() {
		return this;
	}

	/** @return the split panes MDIToolkit built around this component */
	public JSplitPane[] getSplitpanes() {
		return splitPanes;
	}

	/** Keeps the split panes built around this component. */
	void setSplitpanes(JSplitPane[] splitPanes) {
		this.splitPanes = splitPanes;
	}

	/** Puts a component into a tab in place of the document's panel (full screen placeholder). */
	public void setComponentAt(int index, Component component) {
		changingTabs = true;
		try {
			super.setComponentAt(index, component);
		} finally {
			changingTabs = false;
		}
	}

	/**
	 * Called when a panel comes back into its tab: the tab gets its document's title again.
	 * @param index the tab index
	 * @param source this component
	 */
	public void setPopupMenuSourceAt(int index, TabbedMDIComponent source) {
		setTitleAt(index, ((Document)support.getDocuments().get(index)).getName());
	}

	/** Adds a tab with the document's graph panel and activates it. */
	public void addDocument(Document document) {
		changingTabs = true;
		try {
			support.add(document);
			addTab(document.getName(), (Component)((GraphDocument)document).getGraphPanel());
		} finally {
			changingTabs = false;
		}
		setActiveDocument(document);
	}

	/** Removes the document's tab; the tab selected afterwards becomes active. */
	public void removeDocument(Document document) {
		int index = support.getDocuments().indexOf(document);
		if (index < 0) {
			return;
		}
		changingTabs = true;
		try {
			removeTabAt(index);
			support.remove(document);
		} finally {
			changingTabs = false;
		}
		int selected = getSelectedIndex();
		support.setActive(selected >= 0 ? (Document)support.getDocuments().get(selected) : null);
		support.fireActiveDocumentChanged();
	}

	/** Selects the document's tab and tells listeners and observers. */
	public void setActiveDocument(Document document) {
		int index = support.getDocuments().indexOf(document);
		if (index < 0) {
			return;
		}
		changingTabs = true;
		try {
			setSelectedIndex(index);
		} finally {
			changingTabs = false;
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

	/** Sets the tab title. */
	public void renameDocument(Document document, String name) {
		int index = support.getDocuments().indexOf(document);
		if (index >= 0) {
			setTitleAt(index, name);
		}
	}

	/** Refreshes the document's tab title. */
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
