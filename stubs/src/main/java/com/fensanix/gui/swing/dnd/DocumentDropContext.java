/*
 * Stand-in for the framework interface com.fensanix.gui.swing.dnd.DocumentDropContext: opens a
 * document file dropped onto the MDI component.
 */
package com.fensanix.gui.swing.dnd;

import java.io.File;

public interface DocumentDropContext {
	/**
	 * Opens a dropped file.
	 * @return true when the document is open afterwards
	 */
	boolean dropDocument(File file);
}
