/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.core.FileOpenHandler: what the dock view
 * does with files dropped on it (the application opens them).
 */
package com.fensanix.gui.swing.dock.core;

import java.util.List;

public abstract class FileOpenHandler {
	/**
	 * A handler.
	 */
	public FileOpenHandler() {
	}

	/**
	 * Opens the files (java.io.File objects) dropped on the dock view.
	 */
	public abstract void openFiles(List files);
}
