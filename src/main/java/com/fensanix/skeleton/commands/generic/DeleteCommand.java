/*
 * Deletes the current selection from the graph panel, then refreshes the frame status with the
 * document.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.skeleton.commands.GraphDocumentSelectionCommand;

public final class DeleteCommand
    extends GraphDocumentSelectionCommand
{
    public DeleteCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }
    
    /* (non-Javadoc)
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        // Uses the graph document without a null check, so a graph document must be open.
        getGraphDocument().getGraphPanel().deleteSelection();
        getApplicationFrame().updateStatus(this, getGraphDocument());
    }
}
