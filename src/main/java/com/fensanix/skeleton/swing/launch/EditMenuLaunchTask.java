/*
 * Builds the Edit menu under id 23100 from commands that CommandLaunchTask creates under the same
 * id strings, then attaches it to the frame's menu bar. Separators split the items into groups:
 * undo and redo; the clipboard and delete commands; select all and find with the group and arrange
 * submenus; then the insert and properties entries. run() is final and calls postCreate with the
 * finished menu before attaching it.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingKeyStrokeProvider;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.resource.GUIResource;

import java.util.HashMap;

import javax.swing.KeyStroke;

public class EditMenuLaunchTask extends MenuLaunchTask {
	/**
	 * creates a new EditMenuLaunchTask
	 * 
	 * @param applicationFrame
	 */
	public EditMenuLaunchTask(ApplicationFrame applicationFrame) {
		super(applicationFrame, "launchTask.name.editMenu");
	}

	public void postCreate(Object menu) {
	}

	public final int run() throws Exception {
		SwingMenu result = createMenu("23100");

		HashMap uiMap = getApplicationFrame().getUiMap();
		// Shortcuts are looked up with the same id as the menu item, so a key stroke is bound by
		// command id; the cast expects the Swing key stroke provider.
		SwingKeyStrokeProvider kp = (SwingKeyStrokeProvider) getApplicationFrame()
				.getKeyStrokeProvider();
		addToMenu(result, uiMap, "23101", kp
				.getSwingKeyStroke("23101"), "icons/menu/undo.png",
				GUIResource.class);
		addToMenu(result, uiMap, "23102", kp
				.getSwingKeyStroke("23102"), "icons/menu/redo.png",
				GUIResource.class);
		result.addSeparator();
		addToMenu(result, uiMap, "23103", kp
				.getSwingKeyStroke("23103"), "icons/menu/cut.png",
				GUIResource.class);
		addToMenu(result, uiMap, "23104", kp
				.getSwingKeyStroke("23104"), "icons/menu/copy.png",
				GUIResource.class);
		addToMenu(result, uiMap, "23105", kp
				.getSwingKeyStroke("23105"), "icons/menu/paste.png",
				GUIResource.class);
		addToMenu(result, uiMap, "23106", kp
				.getSwingKeyStroke("23106"), "icons/menu/delete.png",
				GUIResource.class);
		result.addSeparator();

		SwingCommandRegistry cmdReg = (SwingCommandRegistry) getApplicationFrame()
				.getCommandRegistry();
		// Select all and find are added through the registry's own addToMenu, which takes the
		// frame's UI manager and no icon path, unlike the items above.
		cmdReg.addToMenu(result, uiMap, "23107", kp
				.getSwingKeyStroke("23107"), getApplicationFrame()
				.getUIManager());
		
		cmdReg.addToMenu(result, uiMap, "Command.FindElements", kp
				.getSwingKeyStroke("Command.FindElements"), getApplicationFrame()
				.getUIManager());
		
		doFoldingSubmenu(result);
		doArrangeSubmenu(result);
		result.addSeparator();
		// These entries get neither a key stroke nor an icon. The cast on null tells the compiler
		// which addToMenu overload is meant.
		addToMenu(result, uiMap, "Command.InsertImage", (KeyStroke) null, null, GUIResource.class);
		addToMenu(result, uiMap, "Command.InsertTable", (KeyStroke) null, null, GUIResource.class);
		addToMenu(result, uiMap, "Command.InsertChart", (KeyStroke) null, null, GUIResource.class);
		addToMenu(result, uiMap, "Command.InsertCustomAttribute", (KeyStroke) null, null, GUIResource.class);
		addToMenu(result, uiMap, "Command.ShowProperties", (KeyStroke) null, null, GUIResource.class);
		// postCreate runs before the menu reaches the menu bar, so changes a subclass makes are
		// already in place when the menu is attached.
		postCreate(result);
		getApplicationFrame().getMenuBar().addMenu(result);
		return 1;
	}

	/**
	 * adds the group/ungroup submenu
	 * 
	 * @param menu
	 *            the menu the submenu is added to
	 */
	protected void doFoldingSubmenu(SwingMenu menu) {
		HashMap uiMap = getApplicationFrame().getUiMap();

		// 23113 is the submenu's own id; its items use the group and ungroup ids 23111 and 23112.
		SwingMenu foldingmenu = createMenu("23113");
		addToMenu(foldingmenu, uiMap, "23111", (KeyStroke) null,
				"icons/menu/group.png", GUIResource.class);
		addToMenu(foldingmenu, uiMap, "23112", (KeyStroke) null,
				"icons/menu/ungroup.png", GUIResource.class);

		menu.add(foldingmenu);
	}

	/**
	 * adds the arrange submenu: align, fit to viewport, flip and stacking order
	 * 
	 * @param menu
	 *            the menu the submenu is added to
	 */
	protected void doArrangeSubmenu(SwingMenu menu) {
		HashMap uiMap = getApplicationFrame().getUiMap();
		// A null in this list becomes a separator. That splits the submenu into three groups: the
		// six align commands, then fit to viewport (23136) with the two flips, then the four
		// stacking order commands.
		String[] ids = { "Command.AlignHorizontalLeft", "Command.AlignHorizontalCenter",
				"Command.AlignHorizontalRight", "Command.AlignVerticalTop",
				"Command.AlignVerticalCenter", "Command.AlignVerticalBottom", null, "23136",
				"Command.FlipX", "Command.FlipY", null, "Command.ToFront", "Command.ToBack",
				"Command.MoveForward", "Command.MoveBackward" };

		SwingMenu arrangemenu = createMenu("menu.edit.arrange");
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == null) {
				arrangemenu.addSeparator();
			} else {
				addToMenu(arrangemenu, uiMap, ids[i], (KeyStroke) null, null,
						GUIResource.class);
			}
		}
		menu.add(arrangemenu);
	}
}
