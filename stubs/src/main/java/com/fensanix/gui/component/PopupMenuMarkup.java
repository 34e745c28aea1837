/*
 * Stand-in for the framework interface com.fensanix.gui.component.PopupMenuMarkup: marks a popup menu of the framework.
 */
package com.fensanix.gui.component;

public interface PopupMenuMarkup {
}
