/*
 * Base for the zoom commands. It reads the current zoom from the view's X scale and writes a
 * validated zoom to both axes through the graph panel. It also fits the graph into the view with
 * fixed insets. Subclasses keep their percent step or target in the shared value field.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.graphics.Boundary;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;

public abstract class ZoomGraphDocumentCommand
    extends GraphDocumentCommand
{
    public ZoomGraphDocumentCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    /**
     * Only the X scale is read. A non-graph or absent document reports 1.0.
     */
    protected double getZoom() {
        Document doc = getDocument();
        if (doc instanceof GraphDocument) {
            GraphPanel graphPanel = ((GraphDocument) doc).getGraphPanel();
            return graphPanel.getVisualGraph().getScaleX();
        } else {
            return 1.0d;
        }
    }

    /**
     * Validates the zoom itself, so callers may pass raw values. The same factor goes to both
     * axes, and the call does nothing without a graph document.
     */
    public void setZoom(double zoom) {
        GraphDocument doc = getGraphDocument();
        if (doc != null) {
            GraphPanel graphPanel = doc.getGraphPanel();
            zoom = VisualOperations.validateZoom(zoom);
            graphPanel.setZoom(zoom, zoom);
        }
    }

    /**
     * Fits the graph into the view, keeping ZOOM_INSETS as margin. It does nothing without a graph
     * document.
     */
    protected void setZoomToFit() {
        GraphDocument doc = getGraphDocument();
        if (doc != null) {
            GraphPanel graphPanel = doc.getGraphPanel();
            VisualOperations.zoomToFit(graphPanel.getVisualGraph(), ZOOM_INSETS);
        }
    }

    /**
     * A percent set by subclasses; it stays 0 when a constructor does not assign it.
     */
    protected int value;

    /**
     * All four arguments are 150, so the margin is the same whichever order Boundary takes them
     * in.
     */
    public static final Boundary ZOOM_INSETS = new Boundary(150, 150, 150, 150);
}
