/*
 * Builds the Help menu when run as a launch task. The main and context help items appear only when
 * the registry holds an enabled help command and the task allows help items. A block of debug
 * items appears only when a system property is set to true. One last item is always added before
 * the menu goes to the menu bar's help slot.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingKeyStrokeProvider;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.control.SwingMenuBar;
import com.fensanix.skeleton.commands.HelpCommand;

public class HelpMenuLaunchTask extends MenuLaunchTask
{
	public static final String SYSTEM_PROPERTY_SHOW_DEBUGMENUITEMS = "fensanix.debug.showmenu";

	/**
	 * False hides the help items even when the help command is available; the one-argument
	 * constructor passes true.
	 */
	private boolean showHelpItems;

	public HelpMenuLaunchTask(ApplicationFrame frame)
	{
		this(frame, true);
	}

	public HelpMenuLaunchTask(ApplicationFrame frame, boolean showHelpItems)
	{
		super(frame, "launchTask.name.helpMenu"); //$NON-NLS-1$
		this.showHelpItems = showHelpItems;
	}

	public int run() throws Exception
	{
		SwingMenu menu = createMenu("23600");
		SwingCommandRegistry commandRegistry = (SwingCommandRegistry) getApplicationFrame().getCommandRegistry();
		HelpCommand command = (HelpCommand) commandRegistry.get("menu.help.main"); //$NON-NLS-1$
		SwingKeyStrokeProvider provider = (SwingKeyStrokeProvider) getApplicationFrame().getKeyStrokeProvider();

		// The null check comes first, so isEnabled is never called on a missing command; all three
		// conditions must hold.
		if (command != null && showHelpItems && command.isEnabled()) 
		{
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "menu.help.main", provider.getSwingKeyStroke("menu.help.main"), getApplicationFrame().getUIManager());
			menu.addSeparator();
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "menu.help.context", getApplicationFrame().getUIManager());
			menu.addSeparator();
		}

		// Stays false unless the property reads "true" in any letter case, e.g. "TRUE" enables the
		// items while "yes" or an unset property does not; a runtime exception while reading, such
		// as a SecurityException when property access is denied, is swallowed and leaves it false.
		boolean enableDebugMenuItems = false;
		try
		{
			String check = System.getProperty(SYSTEM_PROPERTY_SHOW_DEBUGMENUITEMS);
			enableDebugMenuItems = (check != null && check.equalsIgnoreCase("true"));
		}
		catch (SecurityException e) {}
		catch (NullPointerException e) {}
		catch (IllegalArgumentException e) {}
		catch (RuntimeException e) {}

		if (enableDebugMenuItems)
		{
			// Debug items get no keystroke, appear in this listed order and are closed by a
			// separator.
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23025", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23026", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23023", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23090", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23021", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23499", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "230170", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23063", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23050", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23051", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23498", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23497", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23028.0", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23028.2", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23028.3", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23022", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23501", getApplicationFrame().getUIManager());
			commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23028.4", getApplicationFrame().getUIManager());
			menu.addSeparator();
		}

		// Added in every case; the menu is then attached through addHelpMenu, which needs the menu
		// bar to be a SwingMenuBar, rather than the plain addMenu used for other menus.
		commandRegistry.addToMenu(menu, getApplicationFrame().getUiMap(), "23601", getApplicationFrame().getUIManager());

		((SwingMenuBar) getApplicationFrame().getMenuBar()).addHelpMenu(menu);

		return 1;
	}

	public void postCreate(Object menu)
	{

	}

}
