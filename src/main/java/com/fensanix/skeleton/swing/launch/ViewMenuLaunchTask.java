/*
 * Fills the menu tool's existing tools menu as the view menu and appends it to the menu bar. The
 * menu is registered in the UI map under its id, and a zoom submenu is inserted at the top. After
 * the zoom submenu come the toolbars submenu when the menu tool has one, then a separator and view
 * toggle commands. Left and right column toggles are added only when the MDI style is not 1.
 * `postCreate` runs last, before installation.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingKeyStrokeProvider;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.resource.GUIResource;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import javax.swing.JPopupMenu;

/**
 * Creates and installs the skeleton view menu.
 */
public class ViewMenuLaunchTask extends MenuLaunchTask {

	public ViewMenuLaunchTask(ApplicationFrame applicationFrame) {
		super(applicationFrame, "launchTask.name.viewMenu");
	}

	/**
	 * Allows to perform some actions before the menu is installed into the UI.
	 *
	 * @param menu the object being installed.
	 */
	public void postCreate(Object menu) {
	}

	/**
	 * Unlike the tool menu task, this is not final, so a subclass may replace the whole build.
	 */
	public int run() throws Exception {
		// Requires the frame to be a `SwingApplicationFrame`; any other frame makes this cast
		// throw `ClassCastException`.
		SwingApplicationFrame appFrame = (SwingApplicationFrame) getApplicationFrame();
		SwingCommandRegistry cmdRegistry = (SwingCommandRegistry) appFrame
				.getCommandRegistry();
		// The menu is reused rather than created, so any items it already holds stay, and new
		// entries are placed around them.
		SwingMenu viewMenu = appFrame.getMenuTool().getToolsMenu();
		SwingKeyStrokeProvider keyStrokeProvider = (SwingKeyStrokeProvider) getApplicationFrame()
				.getKeyStrokeProvider();
		appFrame.getUiMap().put(viewMenu, "23200");
		appFrame.getMenuTool().setToolsMenu(viewMenu);
		SwingMenu zoomMenu = createMenu("23210");
		// Entries are added in call order, and the overloads differ. Some pass only the command,
		// some add a keystroke, and some add an icon path resolved against `GUIResource`.
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23218", getApplicationFrame().getCommandRegistry().get("23218"), appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23219", getApplicationFrame().getCommandRegistry().get("23219"), keyStrokeProvider.getSwingKeyStroke("23219"), "icons/menu/zoomIn.png", GUIResource.class, appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23220", getApplicationFrame().getCommandRegistry().get("23220"), keyStrokeProvider.getSwingKeyStroke("23220"), "icons/menu/zoomOut.png", GUIResource.class, appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23221", getApplicationFrame().getCommandRegistry().get("23221"), keyStrokeProvider.getSwingKeyStroke("23221"), "icons/menu/zoomOut.png", GUIResource.class, appFrame.getUIManager());
		// Separates the first four zoom entries from the rest.
		zoomMenu.addSeparator();
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23224", getApplicationFrame().getCommandRegistry().get("23224"), keyStrokeProvider.getSwingKeyStroke("23224"), appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "Command.ZoomToSelection", getApplicationFrame().getCommandRegistry().get("Command.ZoomToSelection"), keyStrokeProvider.getSwingKeyStroke("Command.ZoomToSelection"), appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23211", getApplicationFrame().getCommandRegistry().get("23211"), appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23212", getApplicationFrame().getCommandRegistry().get("23212"), appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23213", getApplicationFrame().getCommandRegistry().get("23213"), "icons/menu/zoom11.png", GUIResource.class, appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23214", getApplicationFrame().getCommandRegistry().get("23214"), appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23215", getApplicationFrame().getCommandRegistry().get("23215"), appFrame.getUIManager());
		SwingUtil.addToMenu(zoomMenu,
				appFrame.getUiMap(), "23216", getApplicationFrame().getCommandRegistry().get("23216"), appFrame.getUIManager());

		// Index 0 puts the zoom submenu ahead of items the tools menu already held.
		viewMenu.add(zoomMenu, 0);
		// The count is taken after the zoom insert. For example, a menu that held 2 items now has
		// 3, so `sepPos` is 3, the current end.
		int sepPos = viewMenu.getMenuComponentCount();
		if (appFrame.getMenuTool().getToolBarsMenu() != null) {
			viewMenu.add(appFrame.getMenuTool().getToolBarsMenu(), sepPos);
			// The count is read again after the toolbars submenu is inserted, so the separator
			// follows it. In the example it lands at index 4.
			viewMenu.add(new JPopupMenu.Separator(), viewMenu.getMenuComponentCount());
		} else
			viewMenu.add(new JPopupMenu.Separator(), sepPos);
		SwingUtil.addToMenu(viewMenu,
				appFrame.getUiMap(), "command.view.ruler", cmdRegistry.get("command.view.ruler"), appFrame.getUIManager());
		SwingUtil.addToMenu(viewMenu,
				appFrame.getUiMap(), "command.view.grid", cmdRegistry.get("command.view.grid"), appFrame.getUIManager());
		SwingUtil.addToMenu(viewMenu,
				appFrame.getUiMap(), "Command.ToggleAntialias", cmdRegistry.get("Command.ToggleAntialias"), appFrame.getUIManager());
		SwingUtil.addToMenu(viewMenu,
				appFrame.getUiMap(), "Command.ToggleFullscreen", cmdRegistry.get("Command.ToggleFullscreen"), appFrame.getUIManager());
		SwingUtil.addToMenu(viewMenu,
				appFrame.getUiMap(), "Command.EditSlidesVisibility", cmdRegistry.get("Command.EditSlidesVisibility"), appFrame.getUIManager());
		viewMenu.addSeparator();
		// MDI style 1 skips the column toggles.
		if (LNFConfiguration.getInstance().getMDIStyle()
				!= 1) {
			// Uses the inherited `addToMenu`, called here without a command object or UI manager.
			addToMenu(viewMenu,
					appFrame.getUiMap(), "Command.ToggleLeftColumn", keyStrokeProvider.getSwingKeyStroke("Command.ToggleLeftColumn"),"icons/menu/toggleLeftColumn.gif", GUIResource.class);

			addToMenu(viewMenu,
					appFrame.getUiMap(), "Command.ToggleRightColumn", keyStrokeProvider.getSwingKeyStroke("Command.ToggleRightColumn"),"icons/menu/toggleRightColumn.gif", GUIResource.class);
		}
		// Called before the menu is added to the menu bar.
		postCreate(viewMenu);
		getApplicationFrame().getMenuBar().addMenu(viewMenu);
		return 1;
	}

}
