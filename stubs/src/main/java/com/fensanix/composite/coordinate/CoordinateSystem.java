/* Stand-in for the framework type com.fensanix.composite.coordinate.CoordinateSystem: the drawing area of a view: minimum and maximum per axis in model units. */
package com.fensanix.composite.coordinate;

/**
 * The drawing area; axis 0 is x, axis 1 is y.
 */
public class CoordinateSystem {
    private double[] min;
    private double[] max;

    /**
     * Creates an area from (minX, minY) to (maxX, maxY) and registers it in the CoordinateSystemPool.
     */
    public CoordinateSystem(double minX, double minY, double maxX, double maxY) {
        min = new double[] {minX, minY};
        max = new double[] {maxX, maxY};
        CoordinateSystemPool.register(this);
    }

    /** @return the upper end of an axis. */
    public double getScaleMaximum(int axis) {
        return max[axis];
    }

    /** @return the lower end of an axis. */
    public double getScaleMinimum(int axis) {
        return min[axis];
    }

    public String toString() {
        return "CoordinateSystem[" + min[0] + ".." + max[0] + " x " + min[1] + ".." + max[1] + "]";
    }
}
