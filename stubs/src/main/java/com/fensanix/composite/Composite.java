/* Stand-in for the framework class com.fensanix.composite.Composite: a BaseComposite that can be laid out by its corners and has a minimum size. */
package com.fensanix.composite;

import com.fensanix.graphics.Size;

/**
 * A composite laid out by its bounding box.
 */
public class Composite extends BaseComposite {
    private Size minimumSize = new Size(10, 10);

    /** @return the smallest size this composite accepts. */
    public Size getMinimumSize() {
        return new Size(minimumSize.extensions[0], minimumSize.extensions[1]);
    }

    /**
     * Places the composite in the box between x1 and x2 horizontally and y1 and y2 vertically
     * (note the order: both x values first, as the align commands call it); each pair may come in any order.
     */
    public void setBoundingBox(int left, int right, int top, int bottom) {
        x = Math.min(left, right);
        y = Math.min(top, bottom);
        width = Math.abs(right - left);
        height = Math.abs(bottom - top);
    }

    public void copyFrom(BaseComposite other) {
        super.copyFrom(other);
        if (other instanceof Composite) {
            minimumSize = ((Composite)other).getMinimumSize();
        }
    }
}
