/* Helper type of the geometry stand-ins: one named geometry (node shape or edge routing) from basics/geometry.xml. */
package com.fensanix.composite.geometry;

/**
 * A named geometry. Node shapes: rectangle, roundrect, ellipse, diamond, text, table, image, document, chart, group.
 * Edge shapes: line with routing straight, orthogonal or dynamic.
 */
public class Geometry {
    private String name;
    private String shape;
    private String routing;
    private boolean arrow;
    private int width;
    private int height;

    /**
     * Creates a geometry.
     */
    public Geometry(String name, String shape, String routing, boolean arrow, int width, int height) {
        this.name = name;
        this.shape = shape;
        this.routing = routing;
        this.arrow = arrow;
        this.width = width;
        this.height = height;
    }

    /** @return the name. */
    public String getName() {
        return name;
    }

    /** @return the shape kind. */
    public String getShape() {
        return shape;
    }

    /** @return the edge routing (straight, orthogonal, dynamic), or null for nodes. */
    public String getRouting() {
        return routing;
    }

    /** @return whether an edge ends in an arrow head. */
    public boolean hasArrow() {
        return arrow;
    }

    /** @return the default width. */
    public int getWidth() {
        return width;
    }

    /** @return the default height. */
    public int getHeight() {
        return height;
    }

    public String toString() {
        return name + " (" + shape + (routing == null ? "" : ", " + routing) + ")";
    }
}
