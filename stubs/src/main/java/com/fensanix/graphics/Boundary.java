/* Stand-in for the framework class com.fensanix.graphics.Boundary: an integer box given by its left, top, right and bottom edges. */
package com.fensanix.graphics;

/**
 * An axis-parallel box in model coordinates.
 */
public class Boundary {
    /** Left edge. */
    public int left;
    /** Top edge. */
    public int top;
    /** Right edge. */
    public int right;
    /** Bottom edge. */
    public int bottom;

    /**
     * Creates a box from its four edges.
     */
    public Boundary(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** @return the horizontal centre. */
    public int getCenterX() {
        return (left + right) / 2;
    }

    /** @return the vertical centre. */
    public int getCenterY() {
        return (top + bottom) / 2;
    }

    /** @return bottom minus top. */
    public int getHeight() {
        return bottom - top;
    }

    /** @return right minus left. */
    public int getWidth() {
        return right - left;
    }

    /**
     * @return true if the point lies inside or on the edge.
     */
    public boolean contains(int x, int y) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /**
     * Grows this box so it also covers the other one.
     */
    public void add(Boundary b) {
        left = Math.min(left, b.left);
        top = Math.min(top, b.top);
        right = Math.max(right, b.right);
        bottom = Math.max(bottom, b.bottom);
    }

    public String toString() {
        return "Boundary[" + left + "," + top + "," + right + "," + bottom + "]";
    }
}
