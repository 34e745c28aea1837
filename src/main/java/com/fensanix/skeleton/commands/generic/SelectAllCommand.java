/*
 * Selects every object lying within a box spanning the full scale range of the view's coordinate
 * system. It then updates the view, runs the panel's post-selection step and refreshes the status.
 * isEnabled requires at least one composite in the view.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;
import com.fensanix.graphics.interaction.InteractionInfo;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.skeleton.commands.EditGraphDocumentCommand;

public final class SelectAllCommand extends EditGraphDocumentCommand
{
    public SelectAllCommand(ApplicationFrame applicationFrame, String id)
    {
        super(applicationFrame, id);
    }

    /**
     * Selects all objects contained in the document panel.
     * 
     * @see com.fensanix.skeleton.commands.Command#perform(Object
     *      payload)
     */
    public void perform(Object payload)
    {
        super.perform(payload);
        VisualGraphView vgv = getVisualGraphView();
        CoordinateSystem cs = vgv.getCoordinateSystem();
        // Minima are floored and maxima ceiled so the integer box covers the whole range. For
        // example, a minimum of -3.2 becomes -4 and a maximum of 10.1 becomes 11.
        Boundary bbox = new Boundary((int) Math.floor(cs.getScaleMinimum(0)),
        		(int) Math.floor(cs.getScaleMinimum(1)), 
        		(int) Math.ceil(cs.getScaleMaximum(0)),
                (int) Math.ceil(cs.getScaleMaximum(1)));
        // The InteractionInfo is built with a null first argument and both coordinates at 0,0.
        vgv.selectContaining(new InteractionInfo(null, new Coordinate(0, 0), new Coordinate(0, 0)),bbox);
        // The view is updated before postSelect runs on the panel.
        vgv.updateView(false);
        getGraphDocument().getGraphPanel().postSelect();
        getApplicationFrame().updateStatus(this, getGraphDocument());
    }

    public boolean isEnabled()
    {
        if (!super.isEnabled())
        {
            return false;
        }
        GraphDocument doc = (GraphDocument)getDocument();
        VisualGraphView vgv = doc.getGraphPanel().getVisualGraph();
        // An empty view with no composites disables Select All.
        return vgv.getCompositeCount() > 0;
    }
}
