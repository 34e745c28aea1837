/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionRow:
 * options shown side by side in one line; the dialog builds a panel for it.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/**
 * A line of options. The options of a row are enabled only while the row is enabled.
 */
public class GraphFileChooserOptionRow implements GraphFileChooserOption {

    /** The file chooser's current file filter (an ExtendedFileFilter), set by the dialog. */
    public Object filter;

    /** The options of this line, left to right. */
    final GraphFileChooserOption[] options;

    /**
     * Creates a line of the given options; they follow the row's enabled state.
     */
    public GraphFileChooserOptionRow(GraphFileChooserOption[] options) {
        this.options = options;
        // an option that already follows a parent (added as a child) keeps it
        for (int i = 0; i < options.length; i++) {
            if (options[i] instanceof GraphFileChooserOptionCheckBox && ((GraphFileChooserOptionCheckBox) options[i]).parent == null) {
                ((GraphFileChooserOptionCheckBox) options[i]).parent = this;
            } else if (options[i] instanceof GraphFileChooserOptionComboBox && ((GraphFileChooserOptionComboBox) options[i]).parent == null) {
                ((GraphFileChooserOptionComboBox) options[i]).parent = this;
            } else if (options[i] instanceof GraphFileChooserOptionLabel && ((GraphFileChooserOptionLabel) options[i]).parent == null) {
                ((GraphFileChooserOptionLabel) options[i]).parent = this;
            }
        }
    }

    /**
     * Gives the options in the same column of all rows the width of the widest one, so that the
     * columns line up.
     */
    public static void alignLines(GraphFileChooserOptionRow[] rows) {
        for (int column = 0; ; column++) {
            int width = -1;
            for (int i = 0; i < rows.length; i++) {
                if (column < rows[i].options.length) {
                    width = Math.max(width, ((Component) rows[i].options[column]).getPreferredSize().width);
                }
            }
            if (width < 0) {
                return;
            }
            for (int i = 0; i < rows.length; i++) {
                if (column < rows[i].options.length) {
                    Component c = (Component) rows[i].options[column];
                    c.setPreferredSize(new Dimension(width, c.getPreferredSize().height));
                }
            }
        }
    }

    /**
     * A row has no condition of its own: true (subclasses add theirs).
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Returns the values of the row's options, left to right (a List).
     */
    public Object getValue() {
        List values = new ArrayList();
        for (int i = 0; i < options.length; i++) {
            values.add(options[i].getValue());
        }
        return values;
    }
}
