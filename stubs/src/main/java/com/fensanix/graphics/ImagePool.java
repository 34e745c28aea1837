/* Stand-in for the framework class com.fensanix.graphics.ImagePool: a static map of rasters by key (e.g. "file:" + path). */
package com.fensanix.graphics;

import com.fensanix.graphics.image.Raster;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Pool of images by key.
 */
public class ImagePool {
    private static final Map rasters = new HashMap();

    /**
     * @return the pooled raster; a missing "file:" key is read from that file (null if it cannot be read).
     */
    public static Raster get(String key) {
        Raster r = (Raster)rasters.get(key);
        if (r == null && key != null && key.startsWith("file:")) {
            try {
                java.awt.image.BufferedImage img = ImageIO.read(new File(key.substring(5)));
                if (img != null) {
                    r = new Raster(img);
                    rasters.put(key, r);
                }
            } catch (java.io.IOException e) {
                return null;
            }
        }
        return r;
    }

    /**
     * Pools a raster under a key.
     */
    public static void pool(String key, Raster raster) {
        rasters.put(key, raster);
    }
}
