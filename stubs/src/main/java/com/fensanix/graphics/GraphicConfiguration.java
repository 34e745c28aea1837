/* Stand-in for the framework class com.fensanix.graphics.GraphicConfiguration: holds the image operations; the text operations registered are not needed here. */
package com.fensanix.graphics;

import com.fensanix.graphics.awt.AWTImageOperations;
import com.fensanix.graphics.awt.AWTTextOperations;

/**
 * Registry of the graphics helpers.
 */
public class GraphicConfiguration {
    private static AWTImageOperations imageOperations = new AWTImageOperations();

    /**
     * @return the image operations (an AWTImageOperations).
     */
    public static Object getImageOperationsInstance() {
        return imageOperations;
    }

    /**
     * Registers the text operations: not needed, the stand-ins measure text with the Graphics they paint on.
     */
    public static void registerTextOperationsInstance(AWTTextOperations ops) {
    }

}
