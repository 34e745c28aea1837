/*
 * Stand-in for the framework interface com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOption:
 * one option shown below the file list of a GraphFileChooserDialog.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

/**
 * An option of the file chooser (check box, combo box, label, separator or a row of these).
 */
public interface GraphFileChooserOption {
    /**
     * Returns the option's current value (a Boolean for a check box, the selected item for a
     * combo box).
     */
    Object getValue();
}
