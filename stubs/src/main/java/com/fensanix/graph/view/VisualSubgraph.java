/* Stand-in for the framework type com.fensanix.graph.view.VisualSubgraph: a group: a node that contains other objects, with layout contexts. */
package com.fensanix.graph.view;

import com.fensanix.composite.Composite;
import com.fensanix.composite.CompositeGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A subgraph (group) of a visual graph.
 */
public class VisualSubgraph extends VisualNode implements VisualGraph {
    private List children = new ArrayList();
    private String nodeLayoutContext;
    private String edgeLayoutContext;

    /**
     * Creates an empty group with geometry "Group".
     */
    public VisualSubgraph() {
        super(null, "Group");
        composite = new VisualSubgraphComposite(this);
        composite.setSize(new com.fensanix.graphics.Size(160, 120));
    }

    protected VisualGraphObject newInstance() {
        return new VisualSubgraph();
    }

    protected void copyFrom(VisualGraphObject other) {
        super.copyFrom(other);
        nodeLayoutContext = ((VisualSubgraph)other).nodeLayoutContext;
        edgeLayoutContext = ((VisualSubgraph)other).edgeLayoutContext;
    }

    /** @return the group composite. */
    public Composite getComposite() {
        return (Composite)composite;
    }

    /** @return the group composite. */
    public CompositeGroup getCompositeGroup() {
        return (CompositeGroup)composite;
    }

    /** @return the edge layout context, or null. */
    public String getEdgeLayoutContext() {
        return edgeLayoutContext;
    }

    /** Sets the edge layout context. */
    public void setEdgeLayoutContext(String context) {
        edgeLayoutContext = context;
    }

    /** @return the node layout context, or null. */
    public String getNodeLayoutContext() {
        return nodeLayoutContext;
    }

    /** Sets the node layout context. */
    public void setNodeLayoutContext(String context) {
        nodeLayoutContext = context;
    }

    public Iterator getVisualGraphObjects() {
        return new ArrayList(children).iterator();
    }

    public void addVisualGraphObject(VisualGraphObject o) {
        VisualGraphRoot.add(this, o);
    }

    public void removeVisualGraphObject(VisualGraphObject o) {
        if (children.remove(o)) {
            o.setParentContainer(null);
        }
    }

    public List getChildList() {
        return children;
    }

    /** @return the number of nodes (groups included) directly inside. */
    public int getVisualNodeCount() {
        int n = 0;
        for (Iterator it = children.iterator(); it.hasNext();) {
            if (it.next() instanceof VisualNode) {
                n++;
            }
        }
        return n;
    }
}
