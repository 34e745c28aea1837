/*
 * Stand-in for the framework interface com.fensanix.gui.swing.dialog.graphfilechooser.ExportSettings:
 * the image export values chosen in the GraphFileChooserDialog.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import com.fensanix.graphics.Size;

/**
 * Export values of an image or SVG save.
 */
public interface ExportSettings {
    /** True: write a baseline (not progressive) JPEG. */
    boolean forceBaseLine();

    /** Horizontal place of the graph in the image: Integer SwingConstants.LEFT, CENTER or RIGHT. */
    Object getHorizontalAlignment();

    /** Empty border around the graph in the image, in pixels: a java.awt.Insets. */
    Object getImageInsets();

    /** Image size in pixels, or null for the graph's preferred size. */
    Size getImageSize();

    /** Integer 0: scale the graph to fit the image; 1: keep the view's zoom. */
    Object getMode();

    /** JPEG quality, 0..1. */
    float getQuality();

    /** Vertical place of the graph in the image: Integer SwingConstants.TOP, CENTER or BOTTOM. */
    Object getVerticalAlignment();

    /** Boolean: paint antialiased. */
    Object isAntialias();

    /** True: write compact SVG. */
    boolean isOptimized();
}
