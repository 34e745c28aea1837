/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.core.TabEntry: one dockable view of the
 * dock layout (a tool window or a document editor): its tag, title, icon, component, the tab pane it is
 * shown in (none while closed) and the tab panes it goes to by default.
 */
package com.fensanix.gui.swing.dock.core;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

public class TabEntry {
	private final String tag;
	private final Component component;
	private final Icon icon;
	private final JMenuItem menuItem;
	private final Object owner;
	private String name;
	private String[] defaultPaneTags = new String[0];
	private JTabbedPane tabPane;
	private String lastPaneTag;

	/**
	 * An entry (not shown yet).
	 * @param tag the entry tag (a tool window's tag, or the editor tag shared by all documents)
	 * @param name the title of its tab
	 * @param component the component shown in the tab
	 * @param icon the tab icon, may be null
	 * @param menuItem the menu item that shows the view again, may be null
	 * @param owner what the view shows (the tool container or the document)
	 */
	public TabEntry(String tag, String name, Component component, Icon icon, JMenuItem menuItem, Object owner) {
		this.tag = tag;
		this.name = name;
		this.component = component;
		this.icon = icon;
		this.menuItem = menuItem;
		this.owner = owner;
	}

	/**
	 * Sets the title; TabUtil.refreshTitleString shows it in the tab.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The title.
	 */
	public String getName() {
		return name;
	}

	/**
	 * The entry tag.
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * The component shown in the tab.
	 */
	public Component getComponent() {
		return component;
	}

	/**
	 * The tab icon (may be null).
	 */
	public Icon getIcon() {
		return icon;
	}

	/**
	 * The menu item that shows the view again (may be null).
	 */
	public JMenuItem getMenuItem() {
		return menuItem;
	}

	/**
	 * The tool container or document shown.
	 */
	public Object getOwner() {
		return owner;
	}

	/**
	 * The tab pane tags the view goes to by default: index i for screen layout i (the last one for
	 * higher indexes).
	 */
	public String[] getDefaultPaneTags() {
		return defaultPaneTags;
	}

	/**
	 * Sets the default tab pane tags (a null array is ignored).
	 */
	public void setDefaultPaneTags(String[] tags) {
		if (tags != null && tags.length > 0) {
			defaultPaneTags = tags;
		}
	}

	/**
	 * The tab pane showing the view, null while it is closed.
	 */
	public JTabbedPane getTabPane() {
		return tabPane;
	}

	/**
	 * Records the tab pane showing the view (null: closed) and its tag.
	 */
	public void setTabPane(JTabbedPane tabPane, String paneTag) {
		this.tabPane = tabPane;
		if (paneTag != null) {
			lastPaneTag = paneTag;
		}
	}

	/**
	 * The tag of the tab pane the view is or was last shown in (null if never shown).
	 */
	public String getLastPaneTag() {
		return lastPaneTag;
	}

	/**
	 * True while the view is shown.
	 */
	public boolean isShown() {
		return tabPane != null;
	}

	/**
	 * The title.
	 */
	public String toString() {
		return name;
	}
}
