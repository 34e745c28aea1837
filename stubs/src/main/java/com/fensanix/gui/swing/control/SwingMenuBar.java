/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.SwingMenuBar: a JMenuBar that keeps
 * the help menu last.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.component.MenuBar;

import javax.swing.JMenuBar;

public class SwingMenuBar extends JMenuBar implements MenuBar {
	private SwingMenu helpMenu;

	/**
	 * An empty menu bar.
	 */
	public SwingMenuBar() {
	}

	/**
	 * Adds the help menu; it stays the last menu.
	 */
	public void addHelpMenu(SwingMenu menu) {
		helpMenu = menu;
		add(menu);
	}

	/**
	 * Adds a menu (before the help menu, if there is one).
	 */
	public void addMenu(SwingMenu menu) {
		int index = helpMenu == null ? -1 : getComponentIndex(helpMenu);
		add(menu, index);
		revalidate();
	}
}
