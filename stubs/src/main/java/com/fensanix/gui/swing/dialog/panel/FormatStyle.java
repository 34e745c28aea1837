/*
 * Stand-in for the framework interface com.fensanix.gui.swing.dialog.panel.FormatStyle: the states
 * of a style item touched in the StyleDialog.
 */
package com.fensanix.gui.swing.dialog.panel;

/**
 * States of a style item in the map StyleDialog.getModifiedStyleItems() returns.
 */
public interface FormatStyle {
    /** The item was added to the pool. */
    static final Integer ADDED = new Integer(1);
    /** The item was changed. */
    static final Integer MODIFIED = new Integer(2);
    /** The item is to be deleted. */
    static final Integer DELETED = new Integer(3);
}
