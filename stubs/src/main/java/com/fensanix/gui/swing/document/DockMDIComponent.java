/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.DockMDIComponent: the MDI component of
 * MDI style 1. A panel (toolbars go north) whose centre is the dock area (getView()): tool windows and
 * document editors as dockable tab views in a split-pane layout. Keeps the documents and the active one
 * (through MDISupport: document listeners and observers are told), records / applies the arrangement as
 * a ViewConfig bean (saved by the frame through XMLSerializer), resets it to one of two default layouts.
 */
package com.fensanix.gui.swing.document;

import com.fensanix.generic.command.Command;
import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.container.NavigatorContainer;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDISupport;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.dock.core.TabEntry;
import com.fensanix.gui.swing.dock.core.TabUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class DockMDIComponent extends JPanel implements SwingMDIComponent {
	/** The entry tag shared by the documents' editor views. */
	public static final Object EDITOR_TAG = "editor";

	private final MDISupport support = new MDISupport();
	private final MenuTool menuTool;
	private final Command closeCommand;
	private final UIManager uiManager;
	private final UnnamedDockMDIComponent_getView view;

	/**
	 * A dock component.
	 * @param documents documents to show at once, may be null
	 * @param menuTool the frame's menu tool
	 * @param closeCommand the command closing the active document (tab popup, window list), may be null
	 * @param uiManager the texts
	 */
	public DockMDIComponent(List documents, MenuTool menuTool, Command closeCommand, UIManager uiManager) {
		super(new BorderLayout());
		this.menuTool = menuTool;
		this.closeCommand = closeCommand;
		this.uiManager = uiManager;
		this.view = new UnnamedDockMDIComponent_getView(this);
		add(view, BorderLayout.CENTER);
		if (documents != null) {
			for (Iterator it = documents.iterator(); it.hasNext();) {
				addDocument((Document) it.next());
			}
		}
	}

	/**
	 * Puts the tool windows where the configuration says (tool windows it does not list are closed),
	 * selects the tabs it records and sets its divider locations (at once when on screen, else in
	 * postReset). Documents stay where they are.
	 */
	public void applyViewConfig(UnnamedDockMDIComponent_getView view, DockMDIComponent.ViewConfig config) {
		view.minimize();
		List tools = toolEntries(view);
		for (Iterator it = tools.iterator(); it.hasNext();) {
			view.removeFromPane((TabEntry) it.next());
		}
		String[] tags = config.getEntryTags();
		String[] panes = config.getPaneTags();
		for (int i = 0; tags != null && panes != null && i < tags.length && i < panes.length; i++) {
			TabEntry entry = view.entryOfTag(tags[i]);
			if (entry != null && !EDITOR_TAG.equals(entry.getTag())) {
				view.place(entry, panes[i], false);
			}
		}
		String[] selected = config.getSelectedTags();
		for (int i = 0; selected != null && i < selected.length; i++) {
			TabEntry entry = view.entryOfTag(selected[i]);
			if (entry != null && !EDITOR_TAG.equals(entry.getTag())) {
				view.selectQuietly(entry);
			}
		}
		view.updatePanes();
		if (config.getDividerLocations() != null) {
			view.setDividerLocations(config.getDividerLocations());
		}
	}

	/**
	 * Records the arrangement of the view: shown tool windows with their panes (in tab order), the
	 * selected tool tabs, the divider locations.
	 */
	public DockMDIComponent.ViewConfig recordViewConfig(UnnamedDockMDIComponent_getView view) {
		ArrayList tags = new ArrayList();
		ArrayList panes = new ArrayList();
		ArrayList selected = new ArrayList();
		for (int i = 0; i < UnnamedDockMDIComponent_getView.SIDE_TAGS.length; i++) {
			JTabbedPane pane = view.getTabPane(UnnamedDockMDIComponent_getView.SIDE_TAGS[i]);
			for (int j = 0; j < pane.getTabCount(); j++) {
				TabEntry entry = view.entryOf(pane.getComponentAt(j));
				tags.add(entry.getTag());
				panes.add(UnnamedDockMDIComponent_getView.SIDE_TAGS[i]);
				if (j == pane.getSelectedIndex()) {
					selected.add(entry.getTag());
				}
			}
		}
		ViewConfig config = new ViewConfig();
		config.setEntryTags((String[]) tags.toArray(new String[tags.size()]));
		config.setPaneTags((String[]) panes.toArray(new String[panes.size()]));
		config.setSelectedTags((String[]) selected.toArray(new String[selected.size()]));
		config.setDividerLocations(view.getDividerLocations());
		return config;
	}

	/**
	 * The entry of the view showing the container (null if it has none).
	 */
	public TabEntry getEntryForComponent(NavigatorContainer container) {
		return view.entryOfOwner(container);
	}

	/**
	 * The frame's menu tool.
	 */
	public MenuTool getMenuTool() {
		return menuTool;
	}

	/**
	 * Seven split panes for the frame layout controller, outside the dock area's layout (which
	 * arranges itself and is recorded by recordViewConfig).
	 */
	public JSplitPane[] getSplitpanes() {
		return view.getSplitpanesForLayoutController();
	}

	/**
	 * The dock area.
	 */
	public UnnamedDockMDIComponent_getView getView() {
		return view;
	}

	/**
	 * Hides the tab panes that hold no view.
	 */
	public void killEmptyWindows() {
		view.updatePanes();
	}

	/**
	 * Applies the divider locations of the last applied configuration (call when the frame is shown).
	 */
	public void postReset() {
		view.applyPendingDividers();
	}

	/**
	 * Shows the tool window of the tag again (in the pane it was last in, else the first of the tags)
	 * and selects it.
	 * @param tag the entry tag given to registerContainerView
	 * @param paneTags its default tab panes (screen layouts 0 and 1)
	 * @param keepSelection true: the pane keeps its selected tab if the view has to be added
	 */
	public void recoverView(String tag, String[] paneTags, boolean keepSelection) {
		TabEntry entry = view.entryOfTag(tag);
		if (entry == null) {
			return;
		}
		entry.setDefaultPaneTags(paneTags);
		if (keepSelection && !entry.isShown()) {
			view.place(entry, entry.getLastPaneTag() != null ? entry.getLastPaneTag() : entry.getDefaultPaneTags()[0], false);
			view.updatePanes();
		} else {
			view.showEntry(entry);
		}
	}

	/**
	 * Registers a tool container as a dockable view (closed until shown); its title is the
	 * container's name.
	 * @param tag the entry tag
	 * @param container the tool container (a java.awt.Component)
	 * @param icon the tab icon, may be null
	 * @param menuItem the menu item showing the view (its text follows the container's name)
	 */
	public void registerContainerView(String tag, Container container, Icon icon, JMenuItem menuItem) {
		view.addEntry(new TabEntry(tag, container.getName(), (Component) container, icon, menuItem, container));
	}

	/**
	 * Titles and menu items take the containers' current names again (after a language change).
	 */
	public void rehashNamesFromContainers() {
		List tools = toolEntries(view);
		for (Iterator it = tools.iterator(); it.hasNext();) {
			TabEntry entry = (TabEntry) it.next();
			entry.setName(((Container) entry.getOwner()).getName());
			if (entry.getMenuItem() != null) {
				entry.getMenuItem().setText(entry.getName());
			}
			TabUtil.refreshTitleString(view, entry);
		}
	}

	/**
	 * Puts every tool window into its default pane of the screen layout (0 or 1: index into the tab
	 * pane tags given to showContainerView).
	 */
	public void resetScreenLayout(int index) {
		view.resetLayout(index);
	}

	/**
	 * Puts the editors back into the editor pane (those not there) and selects the active document.
	 */
	public void restoreEditors(TabEntry[] entries) {
		for (int i = 0; i < entries.length; i++) {
			if (!entries[i].isShown() && support.getDocuments().contains(entries[i].getOwner())) {
				view.place(entries[i], UnnamedDockMDIComponent_getView.EDITOR_PANE, false);
			}
		}
		TabEntry active = view.entryOfOwner(support.getActive());
		if (active != null) {
			view.selectQuietly(active);
		}
		view.updatePanes();
	}

	/**
	 * Shows a registered tool window in the first of the panes (its pane of screen layout 0).
	 * @param tag the entry tag
	 * @param paneTags the default tab panes of screen layouts 0 and 1
	 * @param keepSelection true: the pane keeps its selected tab
	 */
	public void showContainerView(String tag, String[] paneTags, boolean keepSelection) {
		TabEntry entry = view.entryOfTag(tag);
		if (entry == null) {
			return;
		}
		entry.setDefaultPaneTags(paneTags);
		view.place(entry, entry.getDefaultPaneTags()[0], !keepSelection);
		view.updatePanes();
	}

	/** Shows the document's graph panel as a new editor tab and activates it. */
	public void addDocument(Document document) {
		if (support.getDocuments().contains(document)) {
			setActiveDocument(document);
			return;
		}
		support.add(document);
		JPanel holder = new JPanel(new BorderLayout());
		holder.add((Component) ((GraphDocument) document).getGraphPanel(), BorderLayout.CENTER);
		TabEntry entry = new TabEntry((String) EDITOR_TAG, document.getName(), holder, null, null, document);
		view.addEntry(entry);
		view.place(entry, UnnamedDockMDIComponent_getView.EDITOR_PANE, false);
		view.updatePanes();
		setActiveDocument(document);
	}

	/** @see com.fensanix.gui.document.MDIComponent#addDocumentListener(Object) */
	public void addDocumentListener(Object listener) {
		support.addDocumentListener(listener);
	}

	/** @see com.fensanix.gui.document.MDIComponent#addObserver(Observer) */
	public void addObserver(Observer observer) {
		support.addObserver(observer);
	}

	/** @see com.fensanix.gui.document.MDIComponent#deleteObservers() */
	public void deleteObservers() {
		support.deleteObservers();
	}

	/** @see com.fensanix.gui.document.MDIComponent#getActiveDocument() */
	public Document getActiveDocument() {
		return support.getActive();
	}

	/** @see com.fensanix.gui.document.MDIComponent#getDocuments() */
	public List getDocuments() {
		return support.getDocuments();
	}

	/** @see com.fensanix.gui.document.MDIComponent#getObservable() */
	public Observable getObservable() {
		return support.getObservable();
	}

	/** Shows the document's current name in its tab. */
	public void indicateUnmodifiedDocument(Document document) {
		renameDocument(document, document.getName());
	}

	/** Lays the component out again and repaints it. */
	public void postValidate() {
		revalidate();
		repaint();
	}

	/** Removes the document's editor; the editor tab selected afterwards becomes active. */
	public void removeDocument(Document document) {
		TabEntry entry = view.entryOfOwner(document);
		if (entry == null) {
			return;
		}
		if (view.isMaximized() && entry.getTabPane() != null && entry.getTabPane().getTabCount() == 1) {
			view.minimize();
		}
		view.removeEntry(entry);
		support.remove(document);
		TabEntry selected = view.entryOf(view.getSelectedEditor());
		support.setActive(selected != null ? (Document) selected.getOwner() : null);
		support.fireActiveDocumentChanged();
	}

	/** @see com.fensanix.gui.document.MDIComponent#removeDocumentListener(Object) */
	public void removeDocumentListener(Object listener) {
		support.removeDocumentListener(listener);
	}

	/** Sets the title of the document's tab. */
	public void renameDocument(Document document, String name) {
		TabEntry entry = view.entryOfOwner(document);
		if (entry != null) {
			entry.setName(name);
			TabUtil.refreshTitleString(view, entry);
		}
	}

	/** Selects the document's tab and tells the listeners and observers. */
	public void setActiveDocument(Document document) {
		TabEntry entry = view.entryOfOwner(document);
		if (entry == null) {
			return;
		}
		if (!entry.isShown()) {
			view.place(entry, UnnamedDockMDIComponent_getView.EDITOR_PANE, false);
		}
		view.selectQuietly(entry);
		support.setActive(document);
		support.fireActiveDocumentChanged();
	}

	/** @see com.fensanix.gui.document.MDIComponent#setDocumentListener(Object) */
	public void setDocumentListener(Object listener) {
		support.setDocumentListener(listener);
	}

	/** @return this component */
	public Component getJComponent() {
		return this;
	}

	/** The user selected an editor tab: its document becomes active. */
	void editorSelected(TabEntry entry) {
		Document document = (Document) entry.getOwner();
		if (document != support.getActive()) {
			support.setActive(document);
			support.fireActiveDocumentChanged();
		}
	}

	/** Closes the entry's document through the close command (activated first). */
	void closeDocument(TabEntry entry) {
		if (closeCommand != null) {
			setActiveDocument((Document) entry.getOwner());
			closeCommand.perform(this);
		}
	}

	/** Whether the entry can be closed (documents need the close command). */
	boolean canClose(TabEntry entry) {
		return !EDITOR_TAG.equals(entry.getTag()) || closeCommand != null;
	}

	/** The text of the close item of the entry's popup. */
	String getCloseText(TabEntry entry) {
		if (EDITOR_TAG.equals(entry.getTag()) && closeCommand != null && uiManager != null
				&& uiManager.containsKey(closeCommand.getId())) {
			return uiManager.getText(closeCommand.getId());
		}
		return "Close";
	}

	/** The registered tool window entries. */
	private static List toolEntries(UnnamedDockMDIComponent_getView view) {
		ArrayList tools = new ArrayList();
		for (Iterator it = view.getTabEntries().iterator(); it.hasNext();) {
			TabEntry entry = (TabEntry) it.next();
			if (!EDITOR_TAG.equals(entry.getTag())) {
				tools.add(entry);
			}
		}
		return tools;
	}

	/**
	 * The arrangement of the dock area as a JavaBean (written with java.beans.XMLEncoder): the shown
	 * tool windows' entry tags with the tags of their tab panes (parallel arrays, in tab order), the
	 * entry tags of the selected tool tabs and the divider locations of getSplitpanes().
	 */
	public static class ViewConfig {
		private String[] entryTags;
		private String[] paneTags;
		private String[] selectedTags;
		private int[] dividerLocations;

		/** An empty configuration. */
		public ViewConfig() {
		}

		/** The entry tags of the shown tool windows. */
		public String[] getEntryTags() {
			return entryTags;
		}

		/** Sets the entry tags of the shown tool windows. */
		public void setEntryTags(String[] entryTags) {
			this.entryTags = entryTags;
		}

		/** The tab pane tag of each entry tag. */
		public String[] getPaneTags() {
			return paneTags;
		}

		/** Sets the tab pane tag of each entry tag. */
		public void setPaneTags(String[] paneTags) {
			this.paneTags = paneTags;
		}

		/** The entry tags of the selected tabs. */
		public String[] getSelectedTags() {
			return selectedTags;
		}

		/** Sets the entry tags of the selected tabs. */
		public void setSelectedTags(String[] selectedTags) {
			this.selectedTags = selectedTags;
		}

		/** The divider locations (pixels, in getSplitpanes() order). */
		public int[] getDividerLocations() {
			return dividerLocations;
		}

		/** Sets the divider locations. */
		public void setDividerLocations(int[] dividerLocations) {
			this.dividerLocations = dividerLocations;
		}
	}
}
