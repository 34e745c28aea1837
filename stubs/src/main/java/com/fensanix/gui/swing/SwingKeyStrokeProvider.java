/*
 * Stand-in for the framework class com.fensanix.gui.swing.SwingKeyStrokeProvider: the default key strokes
 * of the command ids that menus ask for (Ctrl-N new, Ctrl-O open, Ctrl-S save, Ctrl-Z/Y undo/redo,
 * Ctrl-X/C/V cut/copy/paste, Delete, Ctrl-A select all, Ctrl-F find, F1 help, Ctrl-Q quit, ...).
 */
package com.fensanix.gui.swing;

import com.fensanix.gui.GUIItem;

import java.util.HashMap;

import javax.swing.KeyStroke;

public class SwingKeyStrokeProvider {
	private final HashMap strokes = new HashMap();

	/**
	 * A provider with the default key strokes.
	 */
	public SwingKeyStrokeProvider() {
		put("23001", "ctrl N");
		put("23003", "ctrl O");
		put("23002", "ctrl shift D");
		put("23004", "ctrl W");
		put("230041", "ctrl shift W");
		put("23005", "ctrl S");
		put(GUIItem.MENU_FILE_QUIT_IDS, "ctrl Q");
		put("23101", "ctrl Z");
		put("23102", "ctrl Y");
		put("23103", "ctrl X");
		put("23104", "ctrl C");
		put("23105", "ctrl V");
		put("23106", "DELETE");
		put("23107", "ctrl A");
		put("Command.FindElements", "ctrl F");
		put("23219", "ctrl ADD");
		put("23220", "ctrl SUBTRACT");
		put("23221", "ctrl 1");
		put("23224", "ctrl 0");
		put("Command.ZoomToSelection", "ctrl shift E");
		put("Command.ToggleLeftColumn", "ctrl shift L");
		put("Command.ToggleRightColumn", "ctrl shift R");
		put("23540", "ctrl shift Y");
		put("23534", "ctrl shift P");
		put("menu.help.main", "F1");
	}

	private void put(String id, String stroke) {
		strokes.put(id, KeyStroke.getKeyStroke(stroke));
	}

	/**
	 * The key stroke of the command id, or null when it has none.
	 */
	public KeyStroke getSwingKeyStroke(String id) {
		return (KeyStroke) strokes.get(id);
	}
}
