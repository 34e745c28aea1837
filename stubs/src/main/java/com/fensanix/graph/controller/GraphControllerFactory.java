/* Stand-in for the framework class com.fensanix.graph.controller.GraphControllerFactory: makes the controller of a graph. */
package com.fensanix.graph.controller;

import com.fensanix.graph.model.Graph;

/**
 * Factory of graph controllers.
 */
public class GraphControllerFactory {
    /** @return a factory. */
    public static GraphControllerFactory newInstance() {
        return new GraphControllerFactory();
    }

    /** @return a controller for the graph. */
    public GraphController newClientServerGraphController(Graph graph) {
        return new GraphController(graph);
    }
}
