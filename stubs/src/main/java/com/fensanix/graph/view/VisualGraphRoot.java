/* Helper of the graph stand-ins: the top-level container of a graph, shared by all views on it. */
package com.fensanix.graph.view;

import com.fensanix.graph.model.Graph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The root container of a Graph.
 */
public class VisualGraphRoot implements VisualGraph {
    private List children = new ArrayList();
    private Graph graph;

    /**
     * Creates the root of the graph.
     */
    public VisualGraphRoot(Graph graph) {
        this.graph = graph;
    }

    /** Tells every view on the graph that an object changed. */
    void changed() {
        graph.fireChanged();
    }

    public Iterator getVisualGraphObjects() {
        return new ArrayList(children).iterator();
    }

    public void addVisualGraphObject(VisualGraphObject o) {
        add(this, o);
    }

    public void removeVisualGraphObject(VisualGraphObject o) {
        if (children.remove(o)) {
            o.setParentContainer(null);
        }
    }

    public List getChildList() {
        return children;
    }

    /**
     * Moves an object into a container level (on top).
     */
    static void add(VisualGraph container, VisualGraphObject o) {
        if (o.getParentContainer() != null) {
            o.getParentContainer().removeVisualGraphObject(o);
        }
        container.getChildList().add(o);
        o.setParentContainer(container);
    }
}
