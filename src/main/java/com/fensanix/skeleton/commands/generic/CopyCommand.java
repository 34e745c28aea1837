/*
 * Copies the graph selection to the clipboard. If the document was unmodified before the copy, it
 * puts back the unmodified state on both the document and its panel, then refreshes the frame
 * status.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.ClipboardOperationException;
import com.fensanix.skeleton.commands.GraphDocumentSelectionCommand;

public final class CopyCommand extends GraphDocumentSelectionCommand
{
    public CopyCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        // Records the modified flag before copying, so it can be restored afterwards.
        boolean wasUnmodified = !getGraphDocument().isModified();
        try {
            getGraphDocument().getGraphPanel().copy();
        } catch (ClipboardOperationException e) {
            // if copy operation fails, nothing happens
        }
        // Only a document that was unmodified beforehand is reset, so one that already had changes
        // keeps its modified flag on both document and panel.
        if (wasUnmodified) {
            getGraphDocument().setUnmodified();
            getGraphDocument().getGraphPanel().setUnmodified();
        }
        getApplicationFrame().updateStatus(this, getGraphDocument());
    }
}
