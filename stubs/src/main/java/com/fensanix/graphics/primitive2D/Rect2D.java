/* Stand-in for the framework type com.fensanix.graphics.primitive2D.Rect2D: the frame primitive of a composite: shape kind, stroke and paint formats, info values. */
package com.fensanix.graphics.primitive2D;

import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.Primitive;
import com.fensanix.graphics.StrokeFormat;

import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The frame of a composite: its outline (stroke) and fill (paint). Null formats mean "take the style's".
 */
public class Rect2D implements Primitive {
    private StrokeFormat stroke;
    private PaintFormat paint;
    private Map info = new HashMap();
    private ChangeListener owner;

    /** Sets who is told when a format changes (the composite holding this frame). */
    public void setOwner(ChangeListener owner) {
        this.owner = owner;
    }

    /** Sets the outline format. */
    public void setStroke(StrokeFormat stroke) {
        this.stroke = stroke;
        changed();
    }

    /** @return the outline format, or null. */
    public StrokeFormat getStroke() {
        return stroke;
    }

    /** Sets the fill format. */
    public void setPaint(PaintFormat paint) {
        this.paint = paint;
        changed();
    }

    private void changed() {
        if (owner != null) {
            owner.stateChanged(new ChangeEvent(this));
        }
    }

    /** @return the fill format, or null. */
    public PaintFormat getPaint() {
        return paint;
    }

    public void addInfoValue(String name, Object value) {
        info.put(name, value);
    }

    public Object getInfoValue(String name) {
        return info.get(name);
    }

    public void removeInfoValue(String name) {
        info.remove(name);
    }

    /**
     * @return a copy with the same formats and info values (and no owner).
     */
    public Rect2D copy() {
        Rect2D r = new Rect2D();
        r.stroke = stroke;
        r.paint = paint;
        r.info = new HashMap(info);
        return r;
    }
}
