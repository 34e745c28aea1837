/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.ExtendedFileFilter:
 * a file chooser filter for one file type (1 graph, 2 SVG, 4 BMP, 8 JPEG, 16 GIF, 32 PNG,
 * 128 element definitions, 256 layout definitions) accepting its extensions.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter of one file type of the GraphFileChooserDialog.
 */
public class ExtendedFileFilter extends FileFilter {

    private final int type;
    private final String description;
    /** Accepted extensions without dot, lower case; the first is added to a saved file name. */
    final String[] extensions;

    /**
     * Creates a filter of the given type for the extensions (without dot).
     */
    ExtendedFileFilter(int type, String description, String[] extensions) {
        this.type = type;
        this.extensions = extensions;
        StringBuffer text = new StringBuffer(description).append(" (");
        for (int i = 0; i < extensions.length; i++) {
            text.append(i > 0 ? ", *." : "*.").append(extensions[i]);
        }
        this.description = text.append(')').toString();
    }

    /**
     * Returns the file type (one bit of the dialog's type flags).
     */
    public int getType() {
        return type;
    }

    /**
     * True for SVG, the type whose result the save command can open in a viewer.
     */
    public boolean supportsOpenInViewer() {
        return type == 2;
    }

    /**
     * Accepts directories and files with one of the extensions.
     */
    public boolean accept(File file) {
        return file.isDirectory() || hasExtension(file);
    }

    /**
     * True when the file name ends with one of the extensions.
     */
    boolean hasExtension(File file) {
        String name = file.getName().toLowerCase();
        for (int i = 0; i < extensions.length; i++) {
            if (name.endsWith("." + extensions[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the text shown in the chooser, with the extensions.
     */
    public String getDescription() {
        return description;
    }
}
