/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionCheckBox:
 * a check box option whose value is a Boolean; a user click goes through setValue.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import java.awt.event.ActionEvent;
import javax.swing.JCheckBox;

/**
 * Check box option. Its children (e.g. a warning combo box) are enabled only while it is enabled.
 */
public class GraphFileChooserOptionCheckBox extends JCheckBox implements GraphFileChooserOption {

    /** The file chooser's current file filter (an ExtendedFileFilter), set by the dialog. */
    public Object filter;

    /** Option whose enabled state this one follows (a parent check box or row), or null. */
    Object parent;

    /**
     * Creates an unchecked option with the given text.
     */
    public GraphFileChooserOptionCheckBox(String text) {
        super(text);
    }

    /**
     * Adds a combo box whose enabled state follows this option's (index: its place among the
     * children, which does not matter here).
     */
    public void addChild(int index, GraphFileChooserOptionComboBox child) {
        child.parent = this;
    }

    /**
     * Sets the value, a Boolean.
     */
    public void setValue(Object value) {
        setSelected(((Boolean) value).booleanValue());
    }

    /**
     * Returns the value: Boolean.TRUE when checked.
     */
    public Object getValue() {
        return isSelected() ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Enabled only while its parent (if any) is enabled.
     */
    public boolean isEnabled() {
        return super.isEnabled() && GraphFileChooserDialog.isOptionEnabled(parent);
    }

    /**
     * A click sets the value through {@link #setValue(Object)} before the listeners hear of it.
     */
    protected void fireActionPerformed(ActionEvent event) {
        setValue(Boolean.valueOf(isSelected()));
        super.fireActionPerformed(event);
    }
}
