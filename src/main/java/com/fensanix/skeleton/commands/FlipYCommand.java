package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.gui.graphdocument.GraphDocument;

/**
 * Command to flip vertically a selection.
 */
public final class FlipYCommand extends GraphDocumentCommand {

    /**
     * Constructor to set application frame and command name for this command.
     * @param applicationFrame
     * The application frame with which the command is associated.
     * @param name
     *            The name of the command.
     */
    public FlipYCommand(ApplicationFrame applicationFrame,
                        String name) {
        super(applicationFrame, name);
    }

    /**
     * Implements the command interface. Performs a vertical flip braodcast
     * recursively into a graph element structure.
     *
     * @param argument Optional argument as a command parameter. This parameter
     * has to be retrieved using the super.perform() method.
     */
    public void perform(Object argument) {
        super.perform(argument);
        GraphDocument document = getGraphDocument();
		VisualGraphView graphView=document.getGraphPanel().getVisualGraph();
        // Scaling y by -1 and keeping x at 1 mirrors the view top to bottom; x is unchanged.
        VisualOperations.applyScale(graphView, 1d, -1d);
    }
}
