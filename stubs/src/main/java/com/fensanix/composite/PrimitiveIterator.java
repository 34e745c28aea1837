/* Stand-in for the framework type com.fensanix.composite.PrimitiveIterator: iterates the primitives of a composite. */
package com.fensanix.composite;

import com.fensanix.graphics.Primitive;

import java.util.Iterator;

/**
 * Iterator over primitives.
 */
public class PrimitiveIterator {
    private Iterator it;

    /**
     * Wraps an iterator over Primitive objects.
     */
    public PrimitiveIterator(Iterator it) {
        this.it = it;
    }

    /** @return whether another primitive follows. */
    public boolean hasNext() {
        return it.hasNext();
    }

    /** @return the next primitive. */
    public Primitive next() {
        return (Primitive)it.next();
    }
}
