/*
 * Stand-in for the framework interface com.fensanix.gui.container.LayoutToolsContainer: the tool container of the layout tools.
 */
package com.fensanix.gui.container;

public interface LayoutToolsContainer extends Container {
}
