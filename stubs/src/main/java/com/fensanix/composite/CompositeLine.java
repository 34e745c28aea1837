/* Stand-in for the framework type com.fensanix.composite.CompositeLine: a line composite with a label sign. */
package com.fensanix.composite;

import com.fensanix.graphics.Coordinate;

/**
 * A line between two composites with a label (its sign).
 */
public interface CompositeLine {
    /** @return the label composite, placed at its current position. */
    BaseComposite getSign();

    /** Places the label so its top-left corner is at the given point. */
    void layoutLabel(Coordinate c);
}
