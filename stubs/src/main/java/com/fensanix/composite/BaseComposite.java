/* Stand-in for the framework class com.fensanix.composite.BaseComposite: the visual part of a graph object: location, size, selection flag and its primitives (the first is the Rect2D frame). */
package com.fensanix.composite;

import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;
import com.fensanix.graphics.Size;
import com.fensanix.graphics.primitive2D.Rect2D;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Location, size and selection of a drawn object plus its primitives, in model coordinates.
 */
public class BaseComposite {
    /** Left edge. */
    protected int x;
    /** Top edge. */
    protected int y;
    /** Width. */
    protected int width;
    /** Height. */
    protected int height;
    private boolean selected;
    /** when this composite was last selected (selections are counted), to keep the selection in the user's order */
    private long selectedAt;
    private static long selections;
    /** The primitives; the first is the frame (a Rect2D). */
    protected List primitives = new ArrayList();
    /** Hears the frame's format changes. */
    private final ChangeListener frameListener = new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            changed();
        }
    };

    /**
     * Creates a composite with a frame primitive at (0,0) sized 0x0.
     */
    public BaseComposite() {
        Rect2D frame = new Rect2D();
        frame.setOwner(frameListener);
        primitives.add(frame);
    }

    /**
     * Called after the frame was restyled; the composite of a graph object tells the object's views.
     */
    protected void changed() {
    }

    /**
     * Turns a negative size into a positive one (moving the corner) and gives at least 1x1.
     */
    public void adjustGeometry() {
        if (width < 0) {
            x += width;
            width = -width;
        }
        if (height < 0) {
            y += height;
            height = -height;
        }
        width = Math.max(1, width);
        height = Math.max(1, height);
    }

    /** @return the box this composite covers. */
    public Boundary getBoundingBox() {
        return new Boundary(x, y, x + width, y + height);
    }

    /** @return the top-left corner. */
    public Coordinate getLocation() {
        Boundary b = getBoundingBox();
        return new Coordinate(b.left, b.top);
    }

    /** Moves the top-left corner, keeping the size. */
    public void setLocation(Coordinate c) {
        x = c.components[0];
        y = c.components[1];
    }

    /** @return width and height. */
    public Size getSize() {
        Boundary b = getBoundingBox();
        return new Size(b.getWidth(), b.getHeight());
    }

    /** Sets width and height, keeping the top-left corner. */
    public void setSize(Size s) {
        width = s.extensions[0];
        height = s.extensions[1];
    }

    /** Moves by dx, dy. */
    public void translate(int dx, int dy) {
        x += dx;
        y += dy;
    }

    /** Marks this composite selected or not. */
    public void setSelected(boolean selected) {
        if (selected && !this.selected) {
            selectedAt = ++selections;
        }
        this.selected = selected;
    }

    /** @return the number of the selection that selected this composite (later selections have higher ones). */
    public long getSelectedAt() {
        return selectedAt;
    }

    /** @return whether this composite is selected. */
    public boolean isSelected() {
        return selected;
    }

    /** @return an iterator over the primitives, the frame first. */
    public PrimitiveIterator getPrimitiveIterator() {
        return new PrimitiveIterator(primitives.iterator());
    }

    /** @return the frame primitive. */
    public Rect2D getFrame() {
        return (Rect2D)primitives.get(0);
    }

    /**
     * Copies geometry, selection and primitives (each Rect2D copied) from another composite.
     */
    public void copyFrom(BaseComposite other) {
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
        selected = other.selected;
        selectedAt = other.selectedAt;
        primitives = new ArrayList();
        for (Iterator it = other.primitives.iterator(); it.hasNext();) {
            Object p = it.next();
            if (p instanceof Rect2D) {
                p = ((Rect2D)p).copy();
                ((Rect2D)p).setOwner(frameListener);
            }
            primitives.add(p);
        }
    }
}
