/* Stand-in for the framework type com.fensanix.graph.view.VisualNodeComposite: the composite of a visual node, knowing its node. */
package com.fensanix.graph.view;

import com.fensanix.composite.Composite;

/**
 * Composite of a node.
 */
public class VisualNodeComposite extends Composite {
    private VisualNode node;

    /**
     * Creates the composite of a node.
     */
    public VisualNodeComposite(VisualNode node) {
        this.node = node;
    }

    /** @return the node. */
    public VisualNode getVisualNode() {
        return node;
    }

    /** Tells the views showing the node. */
    protected void changed() {
        node.changed();
    }
}
