/* Stand-in for the framework type com.fensanix.graph.view.VisualPortDenotation: where a port sits on its node, as fractions of the node's width and height. */
package com.fensanix.graph.view;

/**
 * Relative position of a port on a node.
 */
public class VisualPortDenotation {
    private double[] position;

    /**
     * Creates the denotation from {fx, fy} (0..1 of width and height).
     */
    public VisualPortDenotation(double[] position) {
        this.position = (double[])position.clone();
    }

    /** @return {fx, fy}. */
    public double[] getPosition() {
        return (double[])position.clone();
    }
}
