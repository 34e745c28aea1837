/* Stand-in for the framework type com.fensanix.graph.view.VisualEdgeComposite: the line composite of an edge; its box follows the route, its label (sign) keeps an offset from the route's middle. */
package com.fensanix.graph.view;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.Composite;
import com.fensanix.composite.CompositeLabel;
import com.fensanix.composite.CompositeLine;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;

/**
 * Composite of an edge.
 */
public class VisualEdgeComposite extends Composite implements CompositeLine {
    private VisualEdge edge;
    private CompositeLabel sign = new CompositeLabel() {
        public void setLocation(Coordinate c) {
            super.setLocation(c);
            layoutLabel(c);
        }
    };
    private int signDx;
    private int signDy;

    /**
     * Creates the composite of an edge.
     */
    public VisualEdgeComposite(VisualEdge edge) {
        this.edge = edge;
    }

    /** @return the edge. */
    public VisualEdge getVisualEdge() {
        return edge;
    }

    /** Tells the views showing the edge. */
    protected void changed() {
        edge.changed();
    }

    /** @return the box stored in the composite itself (used while the edge has no ends). */
    public Boundary getOwnBox() {
        return super.getBoundingBox();
    }

    /** @return the box around the route. */
    public Boundary getBoundingBox() {
        int[] r = edge.getRoute();
        Boundary b = new Boundary(r[0], r[1], r[0], r[1]);
        for (int i = 2; i < r.length; i += 2) {
            b.add(new Boundary(r[i], r[i + 1], r[i], r[i + 1]));
        }
        return b;
    }

    /** @return the middle of the route (the middle point of the middle segment). */
    public Coordinate getRouteMiddle() {
        int[] r = edge.getRoute();
        int i = (r.length / 2 - 1) / 2 * 2;
        return new Coordinate((r[i] + r[i + 2]) / 2, (r[i + 1] + r[i + 3]) / 2);
    }

    /** @return the label composite, located at the route middle plus its offset (moving it changes the offset). */
    public BaseComposite getSign() {
        Coordinate m = getRouteMiddle();
        sign.setLocation(new Coordinate(m.components[0] + signDx, m.components[1] + signDy));
        sign.setText(edge.getLabel());
        return sign;
    }

    /** Keeps the label at this point relative to the route middle. */
    public void layoutLabel(Coordinate c) {
        Coordinate m = getRouteMiddle();
        signDx = c.components[0] - m.components[0];
        signDy = c.components[1] - m.components[1];
    }

    /** Resets the label offset to the route middle. */
    public void adjustGeometry() {
        super.adjustGeometry();
        signDx = 0;
        signDy = 0;
    }

    public void copyFrom(BaseComposite other) {
        super.copyFrom(other);
        if (other instanceof VisualEdgeComposite) {
            signDx = ((VisualEdgeComposite)other).signDx;
            signDy = ((VisualEdgeComposite)other).signDy;
        }
    }
}
