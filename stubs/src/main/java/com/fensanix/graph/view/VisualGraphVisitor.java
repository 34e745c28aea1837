/* Stand-in for the framework class com.fensanix.graph.view.VisualGraphVisitor: visited for every subgraph of a view by VisualGraphView.visitSubgraphs. */
package com.fensanix.graph.view;

/**
 * Visitor of subgraphs.
 */
public abstract class VisualGraphVisitor {
    /**
     * Creates the visitor.
     */
    public VisualGraphVisitor() {
    }

    /**
     * @return 1 to visit a subgraph before the subgraphs inside it, any other value to visit it after them.
     */
    public abstract int getOrder();

    /**
     * Visits a subgraph with its container and that container's container (null at the top) and its depth (0 = top level).
     */
    public abstract void visit(VisualSubgraph subgraph, VisualGraph parent, VisualGraph grandParent, int depth);
}
