/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionComboBox:
 * a combo box option whose value is the selected item; a user choice goes through setValue.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;

/**
 * Combo box option. setValue selects the item equal to the given value.
 */
public class GraphFileChooserOptionComboBox extends JComboBox implements GraphFileChooserOption {

    /** The file chooser's current file filter (an ExtendedFileFilter), set by the dialog. */
    public Object filter;

    /** Option whose enabled state this one follows (a parent check box or row), or null. */
    Object parent;
    private boolean settingValue;

    /**
     * Creates an option offering the items of the list.
     */
    public GraphFileChooserOptionComboBox(List items) {
        this(items.toArray());
    }

    /**
     * Creates an option offering the given items.
     */
    public GraphFileChooserOptionComboBox(Object[] items) {
        super(items);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!settingValue) {
                    setValue(getSelectedItem());
                }
            }
        });
    }

    /**
     * Selects the item equal to the value (an unknown value leaves the selection).
     */
    public void setValue(Object value) {
        boolean old = settingValue;
        settingValue = true;
        try {
            setSelectedItem(value);
        } finally {
            settingValue = old;
        }
    }

    /**
     * Returns the selected item.
     */
    public Object getValue() {
        return getSelectedItem();
    }

    /**
     * Enabled only while its parent (if any) is enabled.
     */
    public boolean isEnabled() {
        return super.isEnabled() && GraphFileChooserDialog.isOptionEnabled(parent);
    }
}
