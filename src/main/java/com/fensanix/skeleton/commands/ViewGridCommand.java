/*
 * Shows or hides the grid of the open graph document's visual graph view. isActive reports the
 * grid's current visibility for the toggle state.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphDocument;

public class ViewGridCommand extends GraphDocumentCommand implements
        ToggleCommand {
    public ViewGridCommand(ApplicationFrame frame, String id) {
        super(frame, id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        GraphDocument doc = (GraphDocument) getDocument();
        if (doc != null) {
            VisualGraphView vgv;
            vgv = doc.getGraphPanel().getVisualGraph();
            // Toggles by negating the current visibility, so each perform flips the grid once.
            vgv.getGrid().setVisible(!vgv.getGrid().isVisible());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see ToggleCommand#isActive()
     */
    public boolean isActive() {
        // A non-graph document, or no document at all, reports the grid as not shown.
        if (getDocument() instanceof GraphDocument) {
            GraphDocument doc = (GraphDocument) getDocument();
            if (doc != null) {
                return doc.getGraphPanel().getVisualGraph().getGrid()
                        .isVisible();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
