/*
 * Stand-in for the framework interface com.fensanix.gui.swing.dialog.graphfilechooser.GraphFilter:
 * names the extensions of graph documents (file type 1).
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

/**
 * Extensions of graph document files; the first is the one new files get.
 */
public interface GraphFilter {
    /** Graph document extensions (Strings, without dot). */
    static final Object[] extensions = new String[] { "xml" };
}
