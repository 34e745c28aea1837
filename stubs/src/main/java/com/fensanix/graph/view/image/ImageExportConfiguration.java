/* Stand-in for the framework class com.fensanix.graph.view.image.ImageExportConfiguration: size, background, mode, antialias, alignment and insets of a raster export. */
package com.fensanix.graph.view.image;

import com.fensanix.generic.persistence.Color;

/**
 * Settings of a raster export. Mode: Integer 1 = actual size, anything else = fit into the image. Alignments:
 * SwingConstants values (LEFT/CENTER/RIGHT, TOP/CENTER/BOTTOM) as Integer; insets: java.awt.Insets or an Integer
 * margin (default 10).
 */
public class ImageExportConfiguration {
    private int width = 400;
    private int height = 300;
    private Color backgroundColor = new Color(java.awt.Color.white);
    private Object mode;
    private boolean antialias = true;
    private Object horizontalAlignment;
    private Object verticalAlignment;
    private Object insets;

    /**
     * Creates a configuration with the defaults (400x300, white, fit, antialiased, centred, margin 10).
     */
    public ImageExportConfiguration() {
    }

    /** Sets antialiasing (a Boolean). */
    public void setAntialias(Object b) {
        antialias = Boolean.TRUE.equals(b);
    }

    /** @return whether antialiasing is on. */
    public boolean isAntialias() {
        return antialias;
    }

    /** Sets the background colour. */
    public void setBackgroundColor(Color c) {
        backgroundColor = c;
    }

    /** @return the background colour. */
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    /** Sets the image height in pixels. */
    public void setHeight(int h) {
        height = h;
    }

    /** @return the image height in pixels. */
    public int getHeight() {
        return height;
    }

    /** Sets the image width in pixels. */
    public void setWidth(int w) {
        width = w;
    }

    /** @return the image width in pixels. */
    public int getWidth() {
        return width;
    }

    /** Sets the horizontal alignment (Integer SwingConstants value). */
    public void setHorizontalAlignment(Object a) {
        horizontalAlignment = a;
    }

    /** @return the horizontal alignment, or null. */
    public Object getHorizontalAlignment() {
        return horizontalAlignment;
    }

    /** Sets the vertical alignment (Integer SwingConstants value). */
    public void setVerticalAlignment(Object a) {
        verticalAlignment = a;
    }

    /** @return the vertical alignment, or null. */
    public Object getVerticalAlignment() {
        return verticalAlignment;
    }

    /** Sets the insets (java.awt.Insets or Integer). */
    public void setInsets(Object i) {
        insets = i;
    }

    /** @return the insets, or null. */
    public Object getInsets() {
        return insets;
    }

    /** Sets the mode (Integer 1 = actual size, else fit). */
    public void setMode(Object m) {
        mode = m;
    }

    /** @return the mode, or null. */
    public Object getMode() {
        return mode;
    }
}
