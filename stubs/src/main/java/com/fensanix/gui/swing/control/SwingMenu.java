/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.SwingMenu: a JMenu that brings the enabled state of its command items up to date whenever it is opened.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.swing.SwingUtil;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class SwingMenu extends JMenu {
	/**
	 * A menu without text (the caller applies it).
	 */
	public SwingMenu() {
		this("");
	}

	/**
	 * A menu with the text (its toString()).
	 */
	public SwingMenu(Object text) {
		super(String.valueOf(text));
		addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				updateActions();
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});
	}

	/**
	 * Adds a submenu.
	 */
	public void addEx(SwingMenu menu) {
		add(menu);
	}

	/**
	 * Sets the text id of this menu: not needed, the caller applies the text.
	 */
	public void setId(String id) {
	}

	/**
	 * Sets the enabled (and toggle) state of every command item from its command.
	 */
	public void updateActions() {
		for (int i = 0; i < getItemCount(); i++) {
			JMenuItem item = getItem(i);
			if (item != null) {
				Action action = item.getAction();
				if (action instanceof SwingUtil.CommandAction) {
					((SwingUtil.CommandAction) action).refresh();
				}
			}
		}
	}
}
