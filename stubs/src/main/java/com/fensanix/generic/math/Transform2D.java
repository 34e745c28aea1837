/* Stand-in for the framework interface com.fensanix.generic.math.Transform2D: a 2D transform applied to point arrays, invertible in place (the graph stand-ins implement it). */
package com.fensanix.generic.math;

/**
 * A 2D transform applied to packed point arrays {x0, y0, x1, y1, ...}; the view and
 * table stand-ins implement it.
 */
public interface Transform2D {

    /**
     * Transforms points in place.
     *
     * @param points x0, y0, x1, y1, ... (an even number of values)
     */
    void apply(double[] points);

    /**
     * Replaces this transform by its inverse.
     *
     * @throws MathException if the transform is singular
     */
    void invert() throws MathException;
}
