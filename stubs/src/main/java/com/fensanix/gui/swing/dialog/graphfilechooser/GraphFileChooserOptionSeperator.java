/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionSeperator:
 * a horizontal line between option groups.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import javax.swing.JSeparator;

/**
 * Separator between options; it has no value.
 */
public class GraphFileChooserOptionSeperator extends JSeparator implements GraphFileChooserOption {

    /**
     * Creates a horizontal separator.
     */
    public GraphFileChooserOptionSeperator() {
        super(HORIZONTAL);
    }

    /**
     * A separator holds no value: null.
     */
    public Object getValue() {
        return null;
    }
}
