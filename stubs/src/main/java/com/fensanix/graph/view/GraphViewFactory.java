/* Stand-in for the framework class com.fensanix.graph.view.GraphViewFactory: makes views, visual ports and port denotations. */
package com.fensanix.graph.view;

import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.model.Port;

/**
 * Factory of view objects.
 */
public class GraphViewFactory {
    /** @return a factory. */
    public static GraphViewFactory newInstance() {
        return new GraphViewFactory();
    }

    /** @return a new view on the controller's graph. */
    public VisualGraphView newVisualGraphView(GraphController controller) {
        return new VisualGraphView(controller);
    }

    /**
     * @return a visual port for a model port, not yet on a node (VisualNode.setVisualPorts binds it); the first int
     * is its depth.
     */
    public VisualPort newVisualPort(VisualPortDenotation denotation, int depth, int unused, Port port) {
        return new VisualPort(null, denotation, depth, port);
    }

    /** @return a port denotation ({fx, fy} fractions, or {offset, degrees}). */
    public VisualPortDenotation newVisualPortDenotation(double[] position) {
        return new VisualPortDenotation(position);
    }
}
