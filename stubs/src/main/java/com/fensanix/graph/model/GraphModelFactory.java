/* Stand-in for the framework class com.fensanix.graph.model.GraphModelFactory: makes graphs, ports and port denotations. */
package com.fensanix.graph.model;

/**
 * Factory of model objects.
 */
public class GraphModelFactory {
    /** @return a factory. */
    public static GraphModelFactory newInstance() {
        return new GraphModelFactory();
    }

    /** @return a new empty graph. */
    public Graph newGraph() {
        return new Graph();
    }

    /** @return a new port. */
    public Port newPort(PortDenotation denotation) {
        return new Port(denotation);
    }

    /** @return a new port denotation. */
    public PortDenotation newPortDenotation(String name) {
        return new PortDenotation(name);
    }
}
