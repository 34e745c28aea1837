/*
 * Stand-in for the framework interface com.fensanix.gui.swing.JPopupMenuSource: something that supplies
 * the popup menu of a component.
 */
package com.fensanix.gui.swing;

import com.fensanix.gui.component.PopupMenuMarkup;

public interface JPopupMenuSource {
	/**
	 * The popup menu to show for the parameter (the component or object clicked), or null for none.
	 */
	PopupMenuMarkup getPopupMenu(Object param);
}
