/* Stand-in for the framework type com.fensanix.graph.model.Port: a model port named by its denotation. */
package com.fensanix.graph.model;

/**
 * A port of a model node.
 */
public class Port {
    private PortDenotation denotation;

    /**
     * Creates a port.
     */
    public Port(PortDenotation denotation) {
        this.denotation = denotation;
    }

    /** @return the denotation. */
    public PortDenotation getDenotation() {
        return denotation;
    }

    public String toString() {
        return "Port[" + denotation + "]";
    }
}
