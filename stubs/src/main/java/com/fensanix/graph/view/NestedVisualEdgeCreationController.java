/* Stand-in for the framework class com.fensanix.graph.view.NestedVisualEdgeCreationController: asked by the view before an edge is created between two nodes. */
package com.fensanix.graph.view;

/**
 * Decides whether an edge may be created.
 */
public abstract class NestedVisualEdgeCreationController {
    /**
     * Creates the controller.
     */
    public NestedVisualEdgeCreationController() {
    }

    /**
     * @return true to allow an edge from head to tail in the view.
     */
    public abstract boolean preVisualEdgeCreate(VisualGraphView view, VisualNode head, VisualNode tail);
}
