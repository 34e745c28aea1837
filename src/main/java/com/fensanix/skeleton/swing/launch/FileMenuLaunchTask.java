/*
 * Builds the File menu when run as a launch task. It creates the menu and fills it in a fixed
 * order with command-registry items and with icon-bearing items from the inherited addToMenu
 * helper. Sections for document settings, the recently-used submenu and quit are added only
 * outside applet mode. It then calls the postCreate hook and attaches the finished menu to the
 * frame's menu bar, and items appear in the order of the calls.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.GUIItem;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingKeyStrokeProvider;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.resource.GUIResource;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import javax.swing.KeyStroke;

public class FileMenuLaunchTask extends MenuLaunchTask
{
	public FileMenuLaunchTask(ApplicationFrame frame)
	{
		super(frame, "launchTask.name.fileMenu"); //$NON-NLS-1$
	}

	/**
	 * Final, so subclasses cannot reorder items and adjust the result through postCreate instead;
	 * any exception from the frame, registry or casts propagates to the caller.
	 */
	public final int run() throws Exception
	{
		SwingMenu menu = createMenu("23000");


		// The casts require a Swing-backed frame; registry items take the UI map and UI manager,
		// while inherited addToMenu calls take an icon path plus GUIResource.class.
		SwingCommandRegistry commandRegistry = (SwingCommandRegistry) getApplicationFrame().getCommandRegistry();

		SwingKeyStrokeProvider provider = (SwingKeyStrokeProvider) getApplicationFrame().getKeyStrokeProvider();
		commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23001", provider.getSwingKeyStroke("23001"), getApplicationFrame().getUIManager());
		addToMenu(menu, getApplicationFrame().getUiMap(), "23003", provider.getSwingKeyStroke("23003"), "icons/menu/open.png", //$NON-NLS-1$ //$NON-NLS-2$
			GUIResource.class); //$NON-NLS-1$
		
		addToMenu(menu, getApplicationFrame().getUiMap(), "23002", provider.getSwingKeyStroke("23002"), "icons/menu/open.png", //$NON-NLS-1$ //$NON-NLS-2$
				GUIResource.class); //$NON-NLS-1$
		
		addToMenu(menu, getApplicationFrame().getUiMap(), "23004", provider.getSwingKeyStroke("23004"), "icons/menu/close.png", //$NON-NLS-1$ //$NON-NLS-2$
				GUIResource.class); //$NON-NLS-1$

		commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "230041", provider.getSwingKeyStroke("230041"), getApplicationFrame().getUIManager());

		menu.addSeparator();
		
		addToMenu(menu, getApplicationFrame().getUiMap(), "23005", provider.getSwingKeyStroke("23005"), "icons/menu/save.png", //$NON-NLS-1$ //$NON-NLS-2$
				GUIResource.class); //$NON-NLS-1$

		commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23006", getApplicationFrame().getUIManager());
		// Export entries get no keystroke and follow item 23006 in array order.
		String[] exportIds = {"export.bitmap", "export.jpeg", "export.gif", "export.png", "103"};
		for (int i = 0; i < exportIds.length; i++)
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), exportIds[i], getApplicationFrame().getUIManager());
		
		menu.addSeparator();
		
		addToMenu(menu, "23007", GUIResource.class, null); //$NON-NLS-1$

		commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23008", getApplicationFrame().getUIManager());
		addToMenu(menu, getApplicationFrame().getUiMap(), "23009", (KeyStroke) null, "icons/menu/print.png", //$NON-NLS-1$ //$NON-NLS-2$
				GUIResource.class); //$NON-NLS-1$

		// Applet mode skips everything from here to quit.
		if (!getApplicationFrame().isApplet())
		{
			
			
			menu.addSeparator();
			
			
			addToMenu(menu, getApplicationFrame().getUiMap(), "Command.DocumentSettings", null);
			
			menu.addSeparator();
			
			//---building the recently used menu---
			if (getApplicationFrame().getCommandRegistry().get("23003") != null)
			{
				// Reached only when the registry holds a command under 23003; the preference
				// helper, if present, is given the submenu through setSubMenuRecentlyUsed, and the
				// UI map records the submenu under its id.
				SwingMenu sub = createMenu("23061");
				if (((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper() != null)
					((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper().setSubMenuRecentlyUsed(sub);
				getApplicationFrame().getUiMap().put(sub, "23061");

				menu.addEx(sub);
				
				menu.addSeparator();
			}

			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), GUIItem.MENU_FILE_QUIT_IDS,
					provider.getSwingKeyStroke(GUIItem.MENU_FILE_QUIT_IDS), getApplicationFrame().getUIManager());
		}

		// Runs before the menu joins the bar, so changes made in an override are in place when it
		// appears.
		postCreate(menu);
		getApplicationFrame().getMenuBar().addMenu(menu);

		return 1;
	}

	/**
	 * Empty here; override to adjust the finished menu.
	 */
	public void postCreate(Object menu)
	{
		
	}
}
