/* Stand-in for the framework class com.fensanix.graphics.Size: an integer width and height kept in extensions. */
package com.fensanix.graphics;

/**
 * A size in model coordinates; extensions[0] is the width, extensions[1] the height.
 */
public class Size {
    /** Width and height. */
    public int[] extensions;

    /**
     * Creates the size width x height.
     */
    public Size(int width, int height) {
        extensions = new int[] {width, height};
    }

    public String toString() {
        return "Size[" + extensions[0] + "," + extensions[1] + "]";
    }
}
