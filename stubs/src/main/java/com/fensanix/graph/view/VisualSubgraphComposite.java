/* Stand-in for the framework type com.fensanix.graph.view.VisualSubgraphComposite: the group box of a subgraph; fits itself around the children. */
package com.fensanix.graph.view;

import com.fensanix.composite.CompositeGroup;
import com.fensanix.graphics.Boundary;

import java.util.Iterator;

/**
 * Composite of a subgraph (a group box).
 */
public class VisualSubgraphComposite extends VisualNodeComposite implements CompositeGroup {
    /** Space between the children and the box (the top margin leaves room for the label). */
    public static final int MARGIN = 20;

    /**
     * Creates the composite of a subgraph.
     */
    public VisualSubgraphComposite(VisualSubgraph subgraph) {
        super(subgraph);
    }

    /** @return the subgraph. */
    public VisualSubgraph getVisualSubgraph() {
        return (VisualSubgraph)getVisualNode();
    }

    /**
     * Fits the box around the children's boxes plus MARGIN (a little more on top); an empty group keeps its box.
     */
    public void adjustBoundingBoxToContent() {
        Boundary b = null;
        for (Iterator it = getVisualSubgraph().getVisualGraphObjects(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            if (o instanceof VisualSubgraph) {
                ((VisualSubgraph)o).getCompositeGroup().adjustBoundingBoxToContent();
            }
            Boundary ob = o.getBaseComposite().getBoundingBox();
            if (b == null) {
                b = ob;
            } else {
                b.add(ob);
            }
        }
        if (b != null) {
            setBoundingBox(b.left - MARGIN, b.right + MARGIN, b.top - MARGIN - 10, b.bottom + MARGIN);
        }
    }

    /** Places the box from (left, top) to (right, bottom). */
    public void layout(int left, int top, int right, int bottom) {
        setBoundingBox(left, right, top, bottom);
    }
}
