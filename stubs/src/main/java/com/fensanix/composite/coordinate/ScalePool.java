/* Stand-in for the framework class com.fensanix.composite.coordinate.ScalePool: the zoom range (1% to 1000%) and the standard zoom steps. */
package com.fensanix.composite.coordinate;

import java.io.PrintStream;

/**
 * Zoom limits and steps.
 */
public class ScalePool {
    /** Smallest zoom factor. */
    public static final double MIN_SCALE = 0.01;
    /** Largest zoom factor. */
    public static final double MAX_SCALE = 10.0;
    /** Standard zoom factors. */
    public static final double[] STEPS = {0.1, 0.25, 0.5, 0.75, 1.0, 1.5, 2.0, 4.0, 6.0, 8.0, 10.0};

    /**
     * Prints limits and steps.
     */
    public static void dump(PrintStream out) {
        out.println("ScalePool: " + MIN_SCALE + " .. " + MAX_SCALE);
        for (int i = 0; i < STEPS.length; i++) {
            out.println("  " + STEPS[i]);
        }
    }
}
