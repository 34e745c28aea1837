/* Helper of the graph stand-ins: a Transform2D that scales and then translates points (x' = sx*x + tx). */
package com.fensanix.graph.view;

import com.fensanix.generic.math.MathException;
import com.fensanix.generic.math.Transform2D;

/**
 * Scale-then-translate transform applied to packed point arrays {x0, y0, x1, y1, ...}.
 */
public class ScaleTranslateTransform implements Transform2D {
    private double sx;
    private double sy;
    private double tx;
    private double ty;

    /**
     * Creates the transform x' = sx * x + tx, y' = sy * y + ty.
     */
    public ScaleTranslateTransform(double sx, double sy, double tx, double ty) {
        this.sx = sx;
        this.sy = sy;
        this.tx = tx;
        this.ty = ty;
    }

    public void apply(double[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = sx * points[i] + tx;
            points[i + 1] = sy * points[i + 1] + ty;
        }
    }

    public void invert() throws MathException {
        if (sx == 0 || sy == 0) {
            throw new MathException("transform cannot be inverted");
        }
        sx = 1 / sx;
        sy = 1 / sy;
        tx = -tx * sx;
        ty = -ty * sy;
    }
}
