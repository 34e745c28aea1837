/*
 * Stand-in for the framework interface com.fensanix.gui.container.AttributeTableContainer: the tool container that shows the attribute table.
 */
package com.fensanix.gui.container;

public interface AttributeTableContainer {
}
