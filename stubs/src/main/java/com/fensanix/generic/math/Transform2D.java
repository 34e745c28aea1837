/* Stand-in for the framework class com.fensanix.generic.math.Transform2D: a 2D affine transform applied to point arrays, invertible in place. */
package com.fensanix.generic.math;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * A 2D affine transform, kept as a java.awt.geom.AffineTransform. apply transforms point
 * coordinates in place; invert replaces the transform by its inverse.
 */
public class Transform2D {

    private AffineTransform transform;

    /**
     * Makes the identity transform.
     */
    public Transform2D() {
        transform = new AffineTransform();
    }

    /**
     * Makes a transform equal to the given one (which is copied).
     *
     * @param transform the affine transform
     */
    public Transform2D(AffineTransform transform) {
        this.transform = new AffineTransform(transform);
    }

    /**
     * Transforms points in place.
     *
     * @param points x0, y0, x1, y1, ... (an even number of values)
     */
    public void apply(double[] points) {
        transform.transform(points, 0, points, 0, points.length / 2);
    }

    /**
     * Replaces this transform by its inverse.
     *
     * @throws MathException if the transform is singular (the transform is left unchanged)
     */
    public void invert() throws MathException {
        try {
            transform = transform.createInverse();
        } catch (NoninvertibleTransformException e) {
            throw new MathException("Transform cannot be inverted: " + e.getMessage());
        }
    }

    /**
     * Returns a copy as an AffineTransform.
     *
     * @return the affine transform
     */
    public AffineTransform toAffineTransform() {
        return new AffineTransform(transform);
    }

    public String toString() {
        return "Transform2D" + transform;
    }
}
