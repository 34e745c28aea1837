package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.icon.Icon;
import com.fensanix.skeleton.Skeleton;

import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Convenience launch task for swing menus
 */
public abstract class MenuLaunchTask extends AbstractLaunchTask {

	public MenuLaunchTask(ApplicationFrame aApplicationFrame) {
		super(aApplicationFrame);
	}

	public MenuLaunchTask(ApplicationFrame aApplicationFrame, String aId) {
		super(aApplicationFrame, aId);
	}

    /**
     * Convenience method which creates a menu with an id
     * and registers it to the uiMap of the application frame
     */
	protected SwingMenu createMenu(final String anId) {
		SwingMenu menu;
		// The menu label is the localized text for the id with the mnemonic indicator removed.
		menu = new SwingMenu(SwingUtil.removeMnemonicIndicator(getApplicationFrame().getUIManager().getText(anId)));
		menu.setId(anId);
		// The menu is the key and its id the value in the ui map.
		getApplicationFrame().getUiMap().put(menu, anId);
		return menu;
	}

	/**
	 * Convenience method which uses the descmap and the id of the localizer for the menu item name,
	 * the resource class is "Skeleton".
	 */
	protected final JMenuItem addToMenu(final SwingMenu aMenu, final HashMap aDescMap, final String aItemId,
			final String aId) {
		// The id doubles as the icon name.
		return addToMenu(aMenu, aDescMap, aItemId, aId, aId);
	}

    /**
     * Convenience method which uses the descmap and the id of the localizer for the menu item name,
     * the resource class is "Skeleton".
     */
	protected final JMenuItem addToMenu(final SwingMenu aMenu, final HashMap aDescMap, final String aItemId,
			final String aId, final String aIconName) {
		// No key stroke is set.
		return addToMenu(aMenu, aDescMap, aItemId, null, aId, aIconName,  Skeleton.class);
	}

    /**
     * Convenience method which uses the descmap and the id of the localizer for the menu item name.
     */
	protected final JMenuItem addToMenu(final SwingMenu aMenu, final HashMap aDescMap, final String aItemId,
			final String aId, final String aIconName, final Class aClass) {
		return addToMenu(aMenu, aDescMap, aItemId, null, aId, aIconName, aClass);
	}

    /**
     * Convenience method which uses the descmap and the id of the localizer for the menu item name.
     */
	protected final JMenuItem addToMenu(final SwingMenu aMenu, final HashMap aDescMap, final String aCommandId,
			final KeyStroke aKeyStroke, final String aId, final Class aClass) {
		return addToMenu(aMenu, aDescMap, aCommandId, aKeyStroke, aId, null, aClass);
	}

    /**
     * Convenience method which uses the descmap and the id of the localizer for the menu item name.
     */
	protected final JMenuItem addToMenu(final SwingMenu aMenu, final HashMap aDescMap, final String aCommandId,
			final KeyStroke aKeyStroke, final String aId, final String aIcon, final Class aClass) {
		JMenuItem item = null;
		SwingCommandRegistry registry;

		// The frame's command registry must be a SwingCommandRegistry, or this cast throws
		// ClassCastException.
		registry = (SwingCommandRegistry)getApplicationFrame().getCommandRegistry();

		// An unregistered command id adds nothing and returns null, but the menu is still aligned
		// below.
		if (registry.contains(aCommandId)) {
			item = SwingUtil.addToMenu(aMenu, aDescMap, aCommandId, registry.get(aCommandId), aKeyStroke, aId, aClass, getApplicationFrame().getUIManager());

			Icon icon = null;
			// With no icon name, DefaultIcon is stored as null.
			if (aIcon != null) {
				icon = new Icon(SwingUtil.getResourceImage(aIcon, aClass));
			}

			Action action = item.getAction();
			action.putValue("DefaultIcon", icon);
			// Keeps the action's current small icon under a second key, next to the icon from the
			// icon name.
			action.putValue("FensanixIcon", action.getValue(Action.SMALL_ICON));
			// Runs after both icon values are put on the action.
			getApplicationFrame().getUIManager().applyItem(aCommandId, item);
		}
		SwingUtil.alignMenuItems(aMenu);
		return item;
	}

    /**
     * Convenience method which uses the descmap and the id of the localizer for the menu item name, the resource
     * class is "Skeleton"
     */
	protected final void addToMenu(final SwingMenu aMenu, final HashMap aDescMap, final String aItemId, final KeyStroke aKeyStroke,
			final String aId) {
		// The cast picks the overload taking a String icon name; a bare null would match the Class
		// overload as well and not compile.
		addToMenu(aMenu, aDescMap, aItemId, aKeyStroke, aId, (String) null);
	}

    /**
     * Convenience method which uses the descmap and the id of the localizer for the menu item name, the resource
     * class is "Skeleton"
     */
	protected final void addToMenu(final SwingMenu aMenu, final HashMap aDescMap, final String aItemId, final KeyStroke aKeyStroke,
			final String aId, final String aIconName) {
		// The created item is discarded; these overloads return nothing.
		addToMenu(aMenu, aDescMap, aItemId, aKeyStroke, aId, aIconName, Skeleton.class);
	}
	
    /**
     * Convenience method which uses the ui map of the application frame and the localized
     * "Icon.Command." text of the item id.
     */
	protected final JMenuItem addToMenu(final SwingMenu aMenu, final String aItemId, final Class aClass, final KeyStroke aKeyStroke) {
		String id = null;
		// Any failure to look up the "Icon.Command." text is ignored, and the id passed on stays
		// null.
		try {
			id = getApplicationFrame().getUIManager().getText("Icon.Command." + aItemId);
		} catch(Exception ex) {}
		// The ui map serves as the description map, and no icon name is passed.
		return addToMenu(aMenu, getApplicationFrame().getUiMap(), aItemId, aKeyStroke, id, null, aClass);
	}
	
    /**
     * Convenience method which uses the ui map of the application frame and no key stroke.
     */
	protected final JMenuItem addToMenu(final SwingMenu aMenu, final String aItemId, final Class aClass) {
		return addToMenu(aMenu, aItemId, aClass, null);
	}
	
    /**
     * Finds the command menu item with the given command id together with its index,
     * or returns null if there is none.
     */
	protected MenuItemWrapper getMenuItem(SwingMenu menu, String aItemId) {
		
		int count = menu.getItemCount();
		JMenuItem item;
		
		// Only command items count, and the first one whose command id matches wins. Null entries
		// fail instanceof and are skipped, but the index still counts them.
		for (int i=0; i < count; i++) {
			item = menu.getItem(i);
			if (item instanceof SwingUtil.CommandMenuItem) {
				SwingUtil.CommandMenuItem commandMenuItem = (SwingUtil.CommandMenuItem) item;
				MenuItemWrapper menuItemW = new MenuItemWrapper();
				menuItemW.item = item;
				menuItemW.index = i;
				if (commandMenuItem.getCommand().getId().equals(aItemId)) {
					return menuItemW;
				}
			}
		}
		return null;
	}
	
    /**
     * The index stays -1 until getMenuItem sets it to the item's position in the menu.
     */
    protected static class MenuItemWrapper {
    	
    	public JMenuItem item;
    	public int index = -1;
    }
}
