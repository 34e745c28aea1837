/*
 * Builds the tool menu from commands in the frame's command registry and appends it to the menu
 * bar. When extra items are enabled and at least one of three submenu commands is registered,
 * `run` puts a submenu holding those three commands at the top. It then adds a fixed list of
 * commands and one command with a keystroke, and calls the `postCreate` hook before installing the
 * menu.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingKeyStrokeProvider;
import com.fensanix.gui.swing.control.SwingMenu;

/**
 * Creates and installs the skeleton tool menu.
 */
public class ToolMenuLaunchTask extends MenuLaunchTask {

	/**
	 * False unless the two-argument constructor sets it; when false, `run` never attaches the
	 * extra submenu.
	 */
	private boolean includeExtraItems = false;

	public ToolMenuLaunchTask(ApplicationFrame swingApplicationFrame) {
		// Delegates with `includeExtraItems` false, so the extra submenu is skipped.
		this(swingApplicationFrame, false);
	}

	/**
	 * @param includeExtraItems whether to include extra menu items.
	 */
	public ToolMenuLaunchTask(ApplicationFrame applicationFrame,
			boolean includeExtraItems) {
		super(applicationFrame, "launchTask.name.toolMenu");
		this.includeExtraItems = includeExtraItems;
	}

	/**
	 * Allows to perform some actions before the menu is installed into the UI.
	 *
	 * @param menu the object being installed.
	 */
	public void postCreate(Object menu) {
	}

	/**
	 * Final, so subclasses can only adjust the result through `postCreate`; always returns 1.
	 */
	public final int run() throws Exception {
		SwingMenu toolMenu = createMenu("23500");
		SwingCommandRegistry cmdRegistry = (SwingCommandRegistry) getApplicationFrame()
				.getCommandRegistry();
		// The submenu is created and registered in the UI map even when it is never attached to
		// the tool menu.
		SwingMenu extraToolMenu = createMenu("23539");
		getApplicationFrame().getUiMap().put(extraToolMenu, "23539");
		SwingKeyStrokeProvider keyStrokeProvider = (SwingKeyStrokeProvider) getApplicationFrame()
				.getKeyStrokeProvider();
		if (includeExtraItems) {
			// the submenu is only added if at least one of its commands is registered
			if (cmdRegistry.get("23540") != null
					|| cmdRegistry.get("23542") != null
					|| cmdRegistry.get("23541") != null) {
				cmdRegistry.addToMenu(extraToolMenu,
						getApplicationFrame().getUiMap(),
						"23540",
						keyStrokeProvider.getSwingKeyStroke("23540"),
						getApplicationFrame().getUIManager());
				cmdRegistry.addToMenu(extraToolMenu,
						getApplicationFrame().getUiMap(),
						"23541",
						keyStrokeProvider.getSwingKeyStroke("23541"),
						getApplicationFrame().getUIManager());
				cmdRegistry.addToMenu(extraToolMenu,
						getApplicationFrame().getUiMap(),
						"23542",
						keyStrokeProvider.getSwingKeyStroke("23542"),
						getApplicationFrame().getUIManager());
				// Index 0 puts the submenu ahead of every item added below.
				toolMenu.add(extraToolMenu, 0 );
			}
		}
		// These commands are added without a keystroke, in array order.
		String[] ids = {"Command.RuleEditor", "Command.RuleConfiguration",
				"Command.OpenElements", "Command.OpenLayouts", "graphlayout.import", "Command.LayoutTool", "23080"};
		for (int i = 0; i < ids.length; i++) {
			cmdRegistry.addToMenu(toolMenu, getApplicationFrame().getUiMap(),
					ids[i], getApplicationFrame().getUIManager());
		}
		// Added after the loop, so it comes after the fixed list, and it gets a keystroke from the
		// provider.
		cmdRegistry.addToMenu(toolMenu,
				getApplicationFrame().getUiMap(), "23534",
				keyStrokeProvider.getSwingKeyStroke("23534"),
				getApplicationFrame().getUIManager());
		// Runs before the menu joins the menu bar, so changes made here show in the installed
		// menu.
		postCreate(toolMenu);
		getApplicationFrame().getMenuBar().addMenu(toolMenu);
		return 1;
	}

}
