/*
 * Stand-in for the framework class com.fensanix.gui.swing.SwingCommandRegistry: the command registry of
 * a Swing application; it wraps each command in a Swing action (title from the UIManager, enabled from
 * isEnabled(), perform on action) and builds menu items and tool bar buttons for registered ids.
 */
package com.fensanix.gui.swing;

import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.swing.control.PopupMenu;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.control.SwingToolBar;

import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

public class SwingCommandRegistry extends CommandRegistry {
	private final UIManager uiManager;
	private final HashMap actions = new HashMap();

	/**
	 * An empty registry whose actions take their titles from the UIManager.
	 */
	public SwingCommandRegistry(UIManager uiManager) {
		this.uiManager = uiManager;
	}

	/**
	 * Forgets the action of a command replaced by a new registration.
	 */
	protected void commandRegistered(BaseCommand command) {
		actions.remove(command.getId());
	}

	/**
	 * Removes all commands and their actions.
	 */
	public void clear() {
		super.clear();
		actions.clear();
	}

	/**
	 * The action of the registered command (one per id), or null when the id is not registered.
	 */
	public Action getAction(String id) {
		BaseCommand command = get(id);
		if (command == null) {
			return null;
		}
		SwingUtil.CommandAction action = (SwingUtil.CommandAction) actions.get(id);
		if (action == null) {
			action = new SwingUtil.CommandAction(command, id, uiManager);
			actions.put(id, action);
		}
		return action;
	}

	/**
	 * Adds an item for the registered command <code>id</code> to the menu (nothing if not registered).
	 */
	public void addToMenu(SwingMenu menu, HashMap uiMap, String id, UIManager uiManager) {
		SwingUtil.addToMenu(menu, uiMap, id, get(id), null, null, null, uiManager);
	}

	/**
	 * Adds an item with a key stroke for the registered command <code>id</code> to the menu (nothing if
	 * not registered).
	 */
	public void addToMenu(SwingMenu menu, HashMap uiMap, String id, KeyStroke keyStroke, UIManager uiManager) {
		SwingUtil.addToMenu(menu, uiMap, id, get(id), keyStroke, null, null, uiManager);
	}

	/**
	 * Adds an item with the icon (resource path relative to the class) to the popup menu; null if the
	 * id is not registered.
	 */
	public JMenuItem addToMenu(PopupMenu menu, HashMap uiMap, String id, String icon, Class iconClass,
			UIManager uiManager) {
		return SwingUtil.addToMenu(menu, uiMap, id, get(id), null, icon, iconClass, uiManager);
	}

	/**
	 * Adds an item with key stroke and icon to the popup menu; null if the id is not registered.
	 */
	public JMenuItem addToMenu(PopupMenu menu, HashMap uiMap, String id, KeyStroke keyStroke, String icon,
			Class iconClass, UIManager uiManager) {
		return SwingUtil.addToMenu(menu, uiMap, id, get(id), keyStroke, icon, iconClass, uiManager);
	}

	/**
	 * Adds a button for the command at the index (-1 appends), with the icon resource relative to the
	 * class; null (nothing added) for a null command.
	 */
	public JButton addToToolBar(SwingToolBar toolBar, BaseCommand command, String icon, int index, Class iconClass) {
		return SwingUtil.addToToolBar(uiManager, toolBar, command, icon, index, iconClass);
	}

	/**
	 * Adds a toggle button for the command at the index (-1 appends), with icons for the normal and the
	 * selected state; null (nothing added) for a null command.
	 */
	public JToggleButton addToToolBarToggleButton(SwingToolBar toolBar, BaseCommand command, String icon,
			String selectedIcon, int index, Class iconClass) {
		return SwingUtil.addToToolBarToggleButton(uiManager, toolBar, command, icon, selectedIcon, index, iconClass);
	}

	/**
	 * Re-reads isEnabled() (and isActive() of toggle commands) into the registry's actions and into the
	 * command actions of every menu item and button of the open windows.
	 */
	public void updateEnabledStates() {
		for (Iterator it = actions.values().iterator(); it.hasNext();) {
			((SwingUtil.CommandAction) it.next()).refresh();
		}
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			refresh(windows[i]);
		}
	}

	private void refresh(Component comp) {
		if (comp instanceof AbstractButton) {
			Action action = ((AbstractButton) comp).getAction();
			if (action instanceof SwingUtil.CommandAction) {
				((SwingUtil.CommandAction) action).refresh();
			}
		}
		Component[] children;
		if (comp instanceof JMenu) {
			children = ((JMenu) comp).getMenuComponents();
		} else if (comp instanceof java.awt.Container) {
			children = ((java.awt.Container) comp).getComponents();
		} else {
			return;
		}
		for (int i = 0; i < children.length; i++) {
			refresh(children[i]);
		}
	}
}
