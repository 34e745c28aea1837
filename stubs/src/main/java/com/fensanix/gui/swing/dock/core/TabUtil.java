/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.core.TabUtil: puts a view's title and
 * icon into its tab.
 */
package com.fensanix.gui.swing.dock.core;

import com.fensanix.gui.swing.document.UnnamedDockMDIComponent_getView;

import javax.swing.JTabbedPane;

public class TabUtil {
	/**
	 * Shows the entry's current name (and icon) in its tab; nothing happens while the view is closed.
	 * @param view the dock view holding the entry
	 * @param entry the entry whose name changed
	 */
	public static void refreshTitleString(UnnamedDockMDIComponent_getView view, TabEntry entry) {
		JTabbedPane pane = entry.getTabPane();
		if (pane == null) {
			return;
		}
		int index = pane.indexOfComponent(entry.getComponent());
		if (index >= 0) {
			pane.setTitleAt(index, entry.getName());
			pane.setIconAt(index, entry.getIcon());
			pane.setToolTipTextAt(index, entry.getName());
		}
		view.repaint();
	}
}
