/* Stand-in for the framework type com.fensanix.composite.CompositeGroup: a composite that frames a group of others. */
package com.fensanix.composite;

import com.fensanix.graphics.Coordinate;
import com.fensanix.graphics.Size;

/**
 * A group box around child composites.
 */
public interface CompositeGroup {
    /** Fits the box around the children (with a margin). */
    void adjustBoundingBoxToContent();

    /** @return the top-left corner. */
    Coordinate getLocation();

    /** @return the size. */
    Size getSize();

    /** Places the box from (left, top) to (right, bottom). */
    void layout(int left, int top, int right, int bottom);
}
