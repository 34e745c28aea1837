/* Stand-in for the framework type com.fensanix.graphics.image.Raster: a pixel image (a BufferedImage) kept in the ImagePool. */
package com.fensanix.graphics.image;

import java.awt.image.BufferedImage;

/**
 * A pixel image.
 */
public class Raster {
    private BufferedImage image;

    /**
     * Wraps an image.
     */
    public Raster(BufferedImage image) {
        this.image = image;
    }

    /** @return the image height in pixels. */
    public int getHeight() {
        return image.getHeight();
    }

    /** @return the image width in pixels. */
    public int getWidth() {
        return image.getWidth();
    }

    /** @return the image. */
    public BufferedImage getImage() {
        return image;
    }
}
