/*
 * Redoes the last undone edit on the open graph document when the visual graph view reports that
 * redo is possible. It then refreshes the frame status with that document.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.skeleton.commands.EditGraphDocumentCommand;

/**
 * Redo Command.
 */
public class RedoCommand extends EditGraphDocumentCommand {
    /**
     * Constructor.
     * 
     * @param applicationFrame
     * @param id
     */
    public RedoCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#isEnabled()
     */
    public boolean isEnabled() {
        // The superclass check comes first, so the view is asked about redo only once that check
        // passes.
        if (super.isEnabled() && getVisualGraphView().redoPossible()) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        // Redo goes through the graph panel, and the status is then refreshed with the document.
        getGraphDocument().getGraphPanel().redo();
        getApplicationFrame().updateStatus(this, getGraphDocument());
    }
}
