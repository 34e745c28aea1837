package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;

/**
 * Subclass for GraphDocumentCommands that need to modify the document. 
 * Further ensures that the visual graph view has the required mode enabled.
 */
public abstract class EditGraphDocumentCommand 
extends GraphDocumentCommand {

    public EditGraphDocumentCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }
    
    /**
     * Enabled only when the inherited check passes, a visual graph view exists and mode 2 is
     * enabled on it.
     */
    public boolean isEnabled() {
        // decide on the basis of the activated document (if someone exists)
        final boolean enabled = super.isEnabled();
        if (!enabled) {
            return enabled;
        }
        
        // A missing view leaves nothing to edit.
        final VisualGraphView vgv = getVisualGraphView();
        if (vgv == null) {
            return false;
        }
        
        // mode 2 must be enabled on the view
        if (!vgv.isModeEnabled(2)) {
            return false;
        }
        
        return true;
    }

   

}
