/* Stand-in for the framework type com.fensanix.graph.view.VisualGraph: a container level of a visual graph (the root or a subgraph). */
package com.fensanix.graph.view;

import java.util.List;

/**
 * A container level of a visual graph.
 */
public interface VisualGraph extends VisualGraphObjectContainer {
    /** @return the live list of children in painting order. */
    List getChildList();
}
