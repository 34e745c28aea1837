/*
 * Cuts the graph selection to the clipboard, ignoring clipboard failures, and then refreshes the
 * frame status with the document.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.ClipboardOperationException;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.skeleton.commands.GraphDocumentSelectionCommand;

/**
 * Cut command.
 */
public class CutCommand extends GraphDocumentSelectionCommand {
    public CutCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }
    
    /* (non-Javadoc)
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        GraphDocument doc = getGraphDocument();
        try {
            // Unlike CopyCommand, the modified flags are left as the cut sets them.
            doc.getGraphPanel().cut();
        } catch (ClipboardOperationException e) {
            // if cut operation fails, nothing happens
        }
        // The status refresh runs whether or not the cut succeeded.
        getApplicationFrame().updateStatus(this, doc);
    }
}
