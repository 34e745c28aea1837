/* Stand-in for the framework type com.fensanix.graph.view.VisualEdge: an edge between two nodes or ports; its route is computed from the ends and its geometry's routing. */
package com.fensanix.graph.view;

import com.fensanix.composite.geometry.Geometry;
import com.fensanix.graphics.Boundary;

/**
 * An edge of a visual graph. Ends are VisualNodes or VisualPorts; an edge without ends (a pool prototype) is drawn
 * across its own box.
 */
public class VisualEdge extends VisualGraphObject {
    private Object source;
    private Object target;

    /**
     * Creates an edge with the given geometry (Straight, Orthogonal, Dynamic) and no ends, box 80x20.
     */
    public VisualEdge(String geometryName) {
        super(null, geometryName);
        composite = new VisualEdgeComposite(this);
        composite.setSize(new com.fensanix.graphics.Size(80, 20));
    }

    protected VisualGraphObject newInstance() {
        return new VisualEdge(getGeometryName());
    }

    /** @return the model element of the edge. */
    public Object getEdge() {
        return element;
    }

    /** @return the source end (VisualNode or VisualPort), or null. */
    public Object getSource() {
        return source;
    }

    /** Sets the source end (VisualNode or VisualPort). */
    public void setSource(Object end) {
        source = end;
    }

    /** @return the target end (VisualNode or VisualPort), or null. */
    public Object getTarget() {
        return target;
    }

    /** Sets the target end (VisualNode or VisualPort). */
    public void setTarget(Object end) {
        target = end;
    }

    /** @return the source node (also for a port end), or null. */
    public VisualNode getSourceNode() {
        return nodeOf(source);
    }

    /** @return the target node (also for a port end), or null. */
    public VisualNode getTargetNode() {
        return nodeOf(target);
    }

    private static VisualNode nodeOf(Object end) {
        return end instanceof VisualPort ? ((VisualPort)end).getVisualNode() : (VisualNode)end;
    }

    /**
     * @return the route as {x0, y0, x1, y1, ...}: from the border of the source to the border of the target
     * (a bend in the middle for orthogonal routing; a loop on the right side for an edge from a node to itself);
     * without both ends, across the edge's own box.
     */
    public int[] getRoute() {
        if (source == null || target == null) {
            Boundary b = ((VisualEdgeComposite)composite).getOwnBox();
            return new int[] {b.left, b.getCenterY(), b.right, b.getCenterY()};
        }
        Boundary sb = endBox(source);
        Boundary tb = endBox(target);
        if (source == target && source instanceof VisualNode) {
            int cy = sb.getCenterY();
            return new int[] {sb.right, cy - 8, sb.right + 25, cy - 8, sb.right + 25, cy + 8, sb.right, cy + 8};
        }
        Geometry g = getGeometry();
        boolean orthogonal = g != null && "orthogonal".equals(g.getRouting());
        if (orthogonal) {
            int mx = (sb.getCenterX() + tb.getCenterX()) / 2;
            int[] s = clip(sb, mx, sb.getCenterY());
            int[] t = clip(tb, mx, tb.getCenterY());
            return new int[] {s[0], s[1], mx, sb.getCenterY(), mx, tb.getCenterY(), t[0], t[1]};
        }
        int[] s = clip(sb, tb.getCenterX(), tb.getCenterY());
        int[] t = clip(tb, sb.getCenterX(), sb.getCenterY());
        return new int[] {s[0], s[1], t[0], t[1]};
    }

    private static Boundary endBox(Object end) {
        if (end instanceof VisualPort) {
            int[] p = ((VisualPort)end).getPosition();
            return new Boundary(p[0], p[1], p[0], p[1]);
        }
        return ((VisualNode)end).getBaseComposite().getBoundingBox();
    }

    /**
     * @return the point where the line from the box centre towards (x, y) leaves the box.
     */
    private static int[] clip(Boundary b, int x, int y) {
        double cx = b.getCenterX();
        double cy = b.getCenterY();
        double dx = x - cx;
        double dy = y - cy;
        double hw = b.getWidth() / 2.0;
        double hh = b.getHeight() / 2.0;
        if ((dx == 0 && dy == 0) || (hw == 0 && hh == 0)) {
            return new int[] {(int)cx, (int)cy};
        }
        double t = Math.min(dx == 0 ? Double.MAX_VALUE : hw / Math.abs(dx), dy == 0 ? Double.MAX_VALUE : hh / Math.abs(dy));
        t = Math.min(t, 1.0);
        return new int[] {(int)Math.round(cx + dx * t), (int)Math.round(cy + dy * t)};
    }
}
