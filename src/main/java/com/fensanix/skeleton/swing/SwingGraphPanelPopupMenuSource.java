package com.fensanix.skeleton.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.component.PopupMenuMarkup;
import com.fensanix.gui.swing.JPopupMenuSourceWithUpdateUI;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingKeyStrokeProvider;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.PopupMenu;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.icon.Icon;
import com.fensanix.resource.GUIResource;
import com.fensanix.skeleton.Skeleton;

import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Builds the graph panel popup menu from commands in the frame's command registry. The menu is
 * built once in the constructor and again on each create call.
 */
public class SwingGraphPanelPopupMenuSource implements
		JPopupMenuSourceWithUpdateUI
{
	protected final ApplicationFrame applicationFrame;

	protected PopupMenu popupmenu;

	private JMenu firstSubMenu;

	private JMenu secondSubMenu;

	private JMenu thirdSubMenu;

	/**
	 * constructor
	 *
	 * @param applicationFrame
	 *            ApplicationFrame
	 */
	public SwingGraphPanelPopupMenuSource(ApplicationFrame applicationFrame)
	{
		this.applicationFrame = applicationFrame;
		create();

	}

	/** @inheritDoc */
	public PopupMenuMarkup getPopupMenu(Object param)
	{
		// Null only before create has finished.
		if (null == popupmenu)
		{
			return null;
		}
		return popupmenu;
	}

	/**
	 * Method createMenu.
	 *
	 * @param key
	 *            String
	 *
	 * @return SwingMenu
	 */
	public SwingMenu createMenu(String key)
	{
		SwingMenu menu = new SwingMenu();
		applicationFrame.getUIManager().applyItem(key, menu);

		return menu;
	}

	/**
	 * Method getCommandRegistry.
	 */
	SwingCommandRegistry getCommandRegistry()
	{
		return ((SwingCommandRegistry) applicationFrame.getCommandRegistry());
	}

    /** @inheritDoc */
    public void create()
    {
        // A second create first unregisters the old menus from the UI map and clears them, so that
        // map does not keep entries for a replaced menu.
        if ( null !=popupmenu )
        {
            destroyBeforeCreating();
        }
        popupmenu = new PopupMenu();
        // The cast throws ClassCastException if the frame's keystroke provider is not a
        // SwingKeyStrokeProvider.
        SwingKeyStrokeProvider kSP=(SwingKeyStrokeProvider)applicationFrame.getKeyStrokeProvider();
        // Each key serves as both the command id and the keystroke lookup key.
        addToMenu(popupmenu, applicationFrame.getUiMap(), "23103", kSP.getSwingKeyStroke("23103"), "icons/menu/cut.png", GUIResource.class);
        addToMenu(popupmenu, applicationFrame.getUiMap(), "23104", kSP.getSwingKeyStroke("23104"), "icons/menu/copy.png", GUIResource.class);
        addToMenu(popupmenu, applicationFrame.getUiMap(), "23105", kSP.getSwingKeyStroke("23105"), "icons/menu/paste.png", GUIResource.class);
        addToMenu(popupmenu, applicationFrame.getUiMap(), "23106", kSP.getSwingKeyStroke("23106"), "icons/menu/delete.png", GUIResource.class);
        // The table commands are enabled only on a selected table with a selected cell.
        popupmenu.addSeparator();
        String[] tableIds = { "comptable.label.create", "comptable.label.remove", "comptable.add.row.before", "comptable.add.row.behind", "comptable.remove.row", "comptable.add.column.before", "comptable.add.column.behind", "comptable.remove.column" };
        for (int i = 0; i < tableIds.length; i++) {
            addToMenu(popupmenu, applicationFrame.getUiMap(), tableIds[i], (KeyStroke) null, null, GUIResource.class);
        }
    }

    /** @inheritDoc */
	public void destroy()
	{
	}

	/** @inheritDoc */
	protected void destroyBeforeCreating()
	{
		// Every menu is unregistered before its field is cleared; null fields are skipped.
		if (null != popupmenu)
		{
			SwingUtil.unregisterMenu(popupmenu, applicationFrame.getUiMap());
		}

		if (null != firstSubMenu)
		{
			SwingUtil.unregisterMenu(firstSubMenu, applicationFrame.getUiMap());
		}

		if (null != secondSubMenu)
		{
			SwingUtil
					.unregisterMenu(secondSubMenu, applicationFrame.getUiMap());
		}

		if (null != thirdSubMenu)
		{
			SwingUtil.unregisterMenu(thirdSubMenu, applicationFrame.getUiMap());
		}

		this.thirdSubMenu = null;
		this.secondSubMenu = null;
		this.firstSubMenu = null;
		this.popupmenu = null;
	}

	/**
	 * Method add to menu.
	 */
	protected final void addToMenu(PopupMenu popupMenu, HashMap map,
			String action, String text, String icon)
	{
		// Uses the Skeleton class as the resource class when none is given.
		addToMenu(popupMenu, map, action, null, text, icon, Skeleton.class);
	}

	/**
	 * Method addToMenu.
	 *
	 * @param popupMenu
	 *            MenuMarkup
	 * @param map
	 *            HashMap
	 * @param action
	 *            String
	 * @param text
	 *            String
	 * @param icon
	 *            String
	 * @param resourceClass
	 *            Class
	 */
	protected final void addToMenu(PopupMenu popupMenu, HashMap map,
			String action, String text, String icon, Class resourceClass)
	{
		addToMenu(popupMenu, map, action, null, text, icon, resourceClass);
	}

	/**
	 * Method addToMenu.
	 *
	 * @param popupMenu
	 *            MenuMarkup
	 * @param map
	 *            HashMap
	 * @param action
	 *            String
	 * @param keyStroke
	 *            KeyStroke
	 * @param text
	 *            String
	 * @param resourceClass
	 *            Class
	 */
	protected final void addToMenu(PopupMenu popupMenu, HashMap map,
			String action, KeyStroke keyStroke, String text, Class resourceClass)
	{
		addToMenu(popupMenu, map, action, keyStroke, text, null, resourceClass);
	}

	/**
	 * Method addToMenu.
	 *
	 * @param popupMenu
	 *            MenuMarkup
	 * @param map
	 *            HashMap
	 * @param action
	 *            String
	 * @param keyStroke
	 *            KeyStroke
	 * @param text
	 *            String
	 * @param icon
	 *            String
	 * @param resourceClass
	 *            Class
	 */
	protected final void addToMenu(PopupMenu popupMenu, HashMap map,
			String action, KeyStroke keyStroke, String text, String icon,
			Class resourceClass)
	{

		JMenuItem item = null;
		SwingCommandRegistry swingCommandRegistry = (SwingCommandRegistry) applicationFrame
				.getCommandRegistry();
		// Commands missing from the registry add nothing and raise no error.
		if (swingCommandRegistry.contains(action))
		{

			// A null keystroke selects the registry method without a keystroke.
			item = (null != keyStroke) ? swingCommandRegistry.addToMenu(
					popupMenu, map, action, keyStroke, text, resourceClass,
					applicationFrame.getUIManager()) : swingCommandRegistry
					.addToMenu(popupMenu, map, action, text, resourceClass,
							applicationFrame.getUIManager());

			Action swingAction = item.getAction();
			// DefaultIcon is set only when an icon path is given; otherwise the action keeps its
			// earlier value for that key.
			if (icon != null)
			{
				swingAction.putValue("DefaultIcon", new Icon(SwingUtil
						.getResourceImage(icon, resourceClass)));
			}
			// FensanixIcon always gets the current SmallIcon, even when no icon path was passed.
			swingAction.putValue("FensanixIcon", swingAction
					.getValue("SmallIcon"));
		}
	}

	/**
	 * Method addToMenu.
	 *
	 * @param popupMenu
	 *            MenuMarkup
	 * @param map
	 *            HashMap
	 * @param action
	 *            String
	 * @param keyStroke
	 *            KeyStroke
	 * @param text
	 *            String
	 * @param icon
	 *            String
	 */
	protected final void addToMenu(PopupMenu popupMenu, HashMap map,
			String action, KeyStroke keyStroke, String text, String icon)
	{
		addToMenu(popupMenu, map, action, keyStroke, text, icon, Skeleton.class);
	}
}
