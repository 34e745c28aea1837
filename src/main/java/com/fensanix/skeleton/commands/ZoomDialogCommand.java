/*
 * Opens a modal zoom dialog pre-filled with the current zoom as a whole percent. Unless the dialog
 * is cancelled, it applies the entered percent as the new scale.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.ZoomDialog;

import java.awt.Frame;

public class ZoomDialogCommand extends ZoomGraphDocumentCommand {
    public ZoomDialogCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        ZoomDialog dialog;
        dialog = new ZoomDialog((Frame) getApplicationFrame()
                .getFrame(), getApplicationFrame().getUIManager());
        // set default text
        dialog.setZoomValue(new Double(getZoom() * 100).intValue());
        // show dialog
        SwingUtil.showDialog(dialog, 2, 1);
        // set text if input given
        if (!dialog.wasCanceled()) {
            // The percent goes back to a scale, so 150 becomes 1.5. setZoom then validates it, and
            // a cancelled dialog leaves the zoom as it was.
            setZoom(dialog.getZoomValue() / 100d);
        }
    }
}
