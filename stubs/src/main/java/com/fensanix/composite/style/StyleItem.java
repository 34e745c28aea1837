/* Stand-in for the framework type com.fensanix.composite.style.StyleItem: a named style that objects refer to; it points to a StyleDescriptor and optionally a geometry. */
package com.fensanix.composite.style;

/**
 * A named style.
 */
public class StyleItem {
    private String name;
    private String descriptorName;
    private String geometryName;

    /**
     * Creates a style item.
     */
    public StyleItem(String name, String descriptorName, String geometryName) {
        this.name = name;
        this.descriptorName = descriptorName;
        this.geometryName = geometryName;
    }

    /** @return the name. */
    public String getName() {
        return name;
    }

    /** @return the StylePool name of its descriptor. */
    public String getDescriptorName() {
        return descriptorName;
    }

    /** @return the geometry name, or null. */
    public String getGeometryName() {
        return geometryName;
    }

    /** @return the descriptor from the StylePool, or null. */
    public StyleDescriptor getDescriptor() {
        return (StyleDescriptor)StylePool.get(descriptorName);
    }
}
