/* Stand-in for the framework type com.fensanix.graph.model.PortDenotation: the name of a model port. */
package com.fensanix.graph.model;

/**
 * Names a port.
 */
public class PortDenotation {
    private String name;

    /**
     * Creates the denotation.
     */
    public PortDenotation(String name) {
        this.name = name;
    }

    /** @return the name. */
    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
