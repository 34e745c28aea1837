/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionLabel:
 * a label option (a heading); its value is its text.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import javax.swing.JLabel;

/**
 * Label option. Its child labels are enabled only while it is enabled.
 */
public class GraphFileChooserOptionLabel extends JLabel implements GraphFileChooserOption {

    /** Option whose enabled state this one follows (a parent label or row), or null. */
    Object parent;

    /**
     * Creates a label with the given text.
     */
    public GraphFileChooserOptionLabel(String text) {
        super(text);
    }

    /**
     * Adds a label whose enabled state follows this one's (index: its place among the children,
     * which does not matter here).
     */
    public void addChild(int index, GraphFileChooserOptionLabel child) {
        child.parent = this;
    }

    /**
     * Returns the label's text.
     */
    public Object getValue() {
        return getText();
    }

    /**
     * Enabled only while its parent (if any) is enabled.
     */
    public boolean isEnabled() {
        return super.isEnabled() && GraphFileChooserDialog.isOptionEnabled(parent);
    }
}
