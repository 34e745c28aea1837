/*
 * Stand-in for the framework interface com.fensanix.gui.container.AttributeTreeContainer: the tool container that shows the attribute tree.
 */
package com.fensanix.gui.container;

public interface AttributeTreeContainer extends AttributeEditorContainer {
}
