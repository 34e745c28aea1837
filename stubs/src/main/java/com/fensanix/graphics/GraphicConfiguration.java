/* Stand-in for the framework class com.fensanix.graphics.GraphicConfiguration: holds the registered image and text operations. */
package com.fensanix.graphics;

import com.fensanix.graphics.awt.AWTImageOperations;
import com.fensanix.graphics.awt.AWTTextOperations;

/**
 * Registry of the graphics helpers.
 */
public class GraphicConfiguration {
    private static AWTImageOperations imageOperations = new AWTImageOperations();
    private static AWTTextOperations textOperations;

    /**
     * @return the image operations (an AWTImageOperations).
     */
    public static Object getImageOperationsInstance() {
        return imageOperations;
    }

    /**
     * Registers the text operations.
     */
    public static void registerTextOperationsInstance(AWTTextOperations ops) {
        textOperations = ops;
    }

}
