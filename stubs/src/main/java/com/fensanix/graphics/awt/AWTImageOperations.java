/* Stand-in for the framework class com.fensanix.graphics.awt.AWTImageOperations: loads class-relative images and turns AWT images into rasters. */
package com.fensanix.graphics.awt;

import com.fensanix.graphics.image.Raster;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Image helpers on top of AWT.
 */
public class AWTImageOperations {

    /**
     * Creates the helper.
     */
    public AWTImageOperations() {
    }

    /**
     * Draws a (fully loaded) image into a new ARGB image.
     */
    public Raster convertImageToRaster(Image image) {
        Image loaded = new ImageIcon(image).getImage();
        int w = Math.max(1, loaded.getWidth(null));
        int h = Math.max(1, loaded.getHeight(null));
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bi.createGraphics();
        g.drawImage(loaded, 0, 0, null);
        g.dispose();
        return new Raster(bi);
    }

    /**
     * Loads an image resource relative to a class, or returns null if there is none.
     */
    public Image loadAWTImageResource(Class anchor, String path) {
        URL url = anchor.getResource(path);
        if (url == null) {
            return null;
        }
        return new ImageIcon(Toolkit.getDefaultToolkit().getImage(url)).getImage();
    }

    /**
     * Registers the component used for image observation: not needed, images here are loaded whole.
     */
    public void registerReferenceComponent(Component component) {
    }

}
