/* Stand-in for the framework type com.fensanix.graph.view.VisualPort: a connection point on a node, bound to a model port. */
package com.fensanix.graph.view;

import com.fensanix.graphics.Boundary;

import java.util.Iterator;

/**
 * A port of a visual node.
 */
public class VisualPort {
    private VisualNode node;
    private VisualPortDenotation denotation;
    private int depth;
    private Object port;

    /**
     * Creates a port of a node at a relative position.
     */
    public VisualPort(VisualNode node, VisualPortDenotation denotation, int depth, Object port) {
        this.node = node;
        this.denotation = denotation;
        this.depth = depth;
        this.port = port;
    }

    /** @return the nesting depth given at creation. */
    public int getDepth() {
        return depth;
    }

    /** @return the model port. */
    public Object getPort() {
        return port;
    }

    /** @return the relative position. */
    public VisualPortDenotation getDenotation() {
        return denotation;
    }

    /** Binds the port to its node (done by VisualNode.setVisualPorts). */
    void setVisualNode(VisualNode node) {
        this.node = node;
    }

    /** @return the node, or null while the port is on none. */
    public VisualNode getVisualNode() {
        return node;
    }

    /**
     * @return the port's point {x, y} in model coordinates: a denotation {fx, fy} within 0..1 is a fraction of the
     * node's box; any other {offset, degrees} is the point where the ray from the centre at that angle (0 = right,
     * counter-clockwise) leaves the box.
     */
    public int[] getPosition() {
        Boundary b = node.getBaseComposite().getBoundingBox();
        double[] f = denotation.getPosition();
        if (f[0] >= 0 && f[0] <= 1 && f[1] >= 0 && f[1] <= 1) {
            return new int[] {b.left + (int)Math.round(f[0] * b.getWidth()), b.top + (int)Math.round(f[1] * b.getHeight())};
        }
        double a = Math.toRadians(f[1]);
        double dx = Math.cos(a);
        double dy = -Math.sin(a);
        double t = Math.min(Math.abs(dx) < 1e-9 ? Double.MAX_VALUE : b.getWidth() / 2.0 / Math.abs(dx),
            Math.abs(dy) < 1e-9 ? Double.MAX_VALUE : b.getHeight() / 2.0 / Math.abs(dy));
        return new int[] {(int)Math.round(b.getCenterX() + dx * t), (int)Math.round(b.getCenterY() + dy * t)};
    }

    /**
     * @return the number of edges of the node's graph that end at this port.
     */
    public int getRegisteredVisualEdgeCount() {
        if (node == null) {
            return 0;
        }
        VisualGraphObjectContainer c = node.getParentContainer();
        while (c instanceof VisualGraphObject && ((VisualGraphObject)c).getParentContainer() != null) {
            c = ((VisualGraphObject)c).getParentContainer();
        }
        int n = 0;
        if (c != null) {
            for (Iterator it = VisualGraphObjects.all(c).iterator(); it.hasNext();) {
                Object o = it.next();
                if (o instanceof VisualEdge && (((VisualEdge)o).getSource() == this || ((VisualEdge)o).getTarget() == this)) {
                    n++;
                }
            }
        }
        return n;
    }
}
