/* Stand-in for the framework type com.fensanix.graph.view.VisualGraphObjectContainer: holds visual objects in painting order. */
package com.fensanix.graph.view;

import java.util.Iterator;

/**
 * A container of visual graph objects (the root of a graph, a subgraph, a view).
 */
public interface VisualGraphObjectContainer {
    /** @return the objects, in painting order (last is on top). */
    Iterator getVisualGraphObjects();

    /** Removes an object (edges ending at a removed node are removed by the view operations, not here). */
    void removeVisualGraphObject(VisualGraphObject o);
}
