/*
 * Moves all visual nodes of the open graph so they fit a rectangle built from the coordinate
 * system's scale range. It then redraws the view and refreshes the frame status.
 * VisualOperations.fit computes a value from the node collection and that rectangle, and
 * VisualOperations.translate applies it to the nodes.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.skeleton.commands.GraphDocumentCommand;

import java.awt.Rectangle;

public final class FitToViewportCommand extends GraphDocumentCommand
{
    public FitToViewportCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        GraphPanel graphPanel = ((GraphDocument) getDocument())
                .getGraphPanel();
        VisualGraphView vgv = graphPanel.getVisualGraph();
        // The rectangle's x and y are the rounded scale minima of axes 0 and 1. Its width and
        // height arguments are the rounded scale maxima. Math.round gives a long that is cast to
        // int, so 99.5 becomes 100.
        VisualOperations
                .translate(
                        vgv.getVisualNodes(),
                        VisualOperations
                                .fit(
                                        vgv.getVisualNodesCollection(),
                                        new Rectangle(
                                                (int) Math.round(vgv.getCoordinateSystem().getScaleMinimum(0)),
                                                (int) Math.round(vgv.getCoordinateSystem().getScaleMinimum(1)),
                                                (int) Math.round(vgv.getCoordinateSystem().getScaleMaximum(0)),
                                                (int) Math.round(vgv.getCoordinateSystem().getScaleMaximum(1)))));
        // The view is updated only after the nodes have moved.
        vgv.updateView();
        getApplicationFrame().updateStatus(this, null);
    }
}
