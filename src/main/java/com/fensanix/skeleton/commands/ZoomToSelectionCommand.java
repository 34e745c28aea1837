/*
 * Zooms the open graph view so that every object in the deep selection fits the view, then runs
 * the inherited perform.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.gui.graphdocument.GraphDocument;

import java.util.Collection;

public class ZoomToSelectionCommand extends ZoomGraphDocumentCommand
{
    public ZoomToSelectionCommand(ApplicationFrame applicationFrame, String id)
    {
        super(applicationFrame, id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(Object)
     */
    public void perform(Object payload)
    {
        // Expects a graph document to be open; the result is used without a check.
        final GraphDocument doc = getGraphDocument();
        final VisualGraphView vgv = doc.getGraphPanel().getVisualGraph();
        Collection objs = VisualOperations.getDeepSelection(vgv);
        VisualOperations.zoomToFit(vgv, objs);
        // Unlike the other zoom commands, the inherited perform runs after the zoom here, not
        // before it.
        super.perform(payload);
    }
}
