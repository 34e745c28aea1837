/*
 * Stand-in for the framework class com.fensanix.gui.swing.SwingLookAndFeelManager: keeps the dialogs that
 * live outside the main frame, so a change of look and feel reaches them too.
 */
package com.fensanix.gui.swing;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class SwingLookAndFeelManager {
	private static final ArrayList components = new ArrayList();

	/**
	 * Registers a dialog to be updated on a change of look and feel.
	 */
	public static void addComponent(JDialog dialog) {
		if (!components.contains(dialog)) {
			components.add(dialog);
		}
	}

	/**
	 * Applies the current look and feel to every registered dialog.
	 */
	static void updateComponents() {
		for (Iterator it = components.iterator(); it.hasNext();) {
			SwingUtilities.updateComponentTreeUI((JDialog) it.next());
		}
	}
}
