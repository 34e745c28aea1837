package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.gui.graphdocument.GraphDocument;

/**
 * Command to flip horizontally a selection.
 */
public final class FlipXCommand extends GraphDocumentCommand {

    /**
     * Constructor to set application frame and command name for this command.
     * @param applicationFrame
     * The application frame with which the command is associated.
     * @param name
     *            The name of the command.
     */
    public FlipXCommand(ApplicationFrame applicationFrame,
                        String name) {
        super(applicationFrame, name);
    }

    /**
     * Implements the command interface. Flips a content selection.
     *
     * @param argument Optional argument as a command parameter. This parameter
     * has to be retrieved using the super.perform(argument) method.
     */
    public void perform(Object argument) {
        super.perform(argument);
        GraphDocument document = (GraphDocument)getDocument();
		VisualGraphView graphView=document.getGraphPanel().getVisualGraph();
        // Scaling x by -1 and keeping y at 1 mirrors the view left to right.
        VisualOperations.applyScale(graphView, -1d, 1d);
    }
}
