/* Stand-in for the view's background paint (the type VisualGraphView.getPaint() returns, never named by the skeleton). */
package com.fensanix.graph.view;

import java.awt.Color;

/**
 * The background of a view.
 */
public class UnnamedVisualGraphView_getPaint {
    private Color color;

    /**
     * Creates a background of one colour.
     */
    public UnnamedVisualGraphView_getPaint(Color color) {
        this.color = color;
    }

    /** @return the background colour (a java.awt.Color). */
    public Object getColor() {
        return color;
    }
}
