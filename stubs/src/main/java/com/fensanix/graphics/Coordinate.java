/* Stand-in for the framework class com.fensanix.graphics.Coordinate: an integer point (x, y) kept in components. */
package com.fensanix.graphics;

/**
 * A point in model coordinates; components[0] is x, components[1] is y.
 */
public class Coordinate {
    /** x and y. */
    public int[] components;

    /**
     * Creates the point (x, y).
     */
    public Coordinate(int x, int y) {
        components = new int[] {x, y};
    }

    public String toString() {
        return "Coordinate[" + components[0] + "," + components[1] + "]";
    }
}
