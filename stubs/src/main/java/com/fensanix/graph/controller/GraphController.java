/* Stand-in for the framework type com.fensanix.graph.controller.GraphController: binds views to one graph. */
package com.fensanix.graph.controller;

import com.fensanix.graph.model.Graph;

/**
 * The controller of a graph; every view made with it shows its graph.
 */
public class GraphController {
    private Graph graph;

    /**
     * Creates the controller of a graph.
     */
    public GraphController(Graph graph) {
        this.graph = graph;
    }

    /** @return the graph. */
    public Graph getGraph() {
        return graph;
    }
}
