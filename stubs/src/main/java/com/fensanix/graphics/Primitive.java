/* Stand-in for the framework type com.fensanix.graphics.Primitive: a drawable part of a composite with named info values (e.g. "style"). */
package com.fensanix.graphics;

/**
 * A drawable part of a composite.
 */
public interface Primitive {
    /** Sets an info value. */
    void addInfoValue(String name, Object value);

    /** @return an info value, or null. */
    Object getInfoValue(String name);

    /** Removes an info value. */
    void removeInfoValue(String name);
}
