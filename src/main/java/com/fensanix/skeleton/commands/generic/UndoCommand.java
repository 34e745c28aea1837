/*
 * Undoes the last edit on the open graph document when the visual graph view reports that undo is
 * possible. It then repaints the panel and refreshes the frame status.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.skeleton.commands.EditGraphDocumentCommand;

/**
 * Undo Command.
 */
public class UndoCommand extends EditGraphDocumentCommand {
    /**
     * Constructor.
     * 
     * @param applicationFrame
     * @param id
     */
    public UndoCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#isEnabled()
     */
    public boolean isEnabled() {
        // The superclass check comes first, so the view is asked about undo only once that check
        // passes.
        if (super.isEnabled() && getVisualGraphView().undoPossible()) {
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
        // Unlike RedoCommand, an explicit repaint follows the undo.
        getGraphDocument().getGraphPanel().undo();
        getGraphDocument().getGraphPanel().repaint();
        getApplicationFrame().updateStatus(this, getGraphDocument());
    }
}
