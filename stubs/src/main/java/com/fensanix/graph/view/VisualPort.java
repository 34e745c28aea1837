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

    /** @return the node. */
    public VisualNode getVisualNode() {
        return node;
    }

    /** @return the port's point {x, y} in model coordinates. */
    public int[] getPosition() {
        Boundary b = node.getBaseComposite().getBoundingBox();
        double[] f = denotation.getPosition();
        return new int[] {b.left + (int)Math.round(f[0] * b.getWidth()), b.top + (int)Math.round(f[1] * b.getHeight())};
    }

    /**
     * @return the number of edges of the node's graph that end at this port.
     */
    public int getRegisteredVisualEdgeCount() {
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
