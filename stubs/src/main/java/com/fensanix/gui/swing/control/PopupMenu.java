/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.PopupMenu: a JPopupMenu that brings
 * the enabled state of its command items up to date before it shows.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.component.PopupMenuMarkup;
import com.fensanix.gui.swing.SwingUtil;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class PopupMenu extends JPopupMenu implements PopupMenuMarkup {
	/**
	 * An empty popup menu.
	 */
	public PopupMenu() {
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				Component[] items = getComponents();
				for (int i = 0; i < items.length; i++) {
					if (items[i] instanceof AbstractButton) {
						Action action = ((AbstractButton) items[i]).getAction();
						if (action instanceof SwingUtil.CommandAction) {
							((SwingUtil.CommandAction) action).refresh();
						}
					}
				}
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}
}
