/*
 * Sets an absolute zoom of value percent on the graph document, then refreshes the frame status
 * with that document.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;

public class ZoomGraphCommand extends ZoomGraphDocumentCommand {
    public ZoomGraphCommand(ApplicationFrame applicationFrame, String id, int value) {
        super(applicationFrame, id);
        this.value = value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        // The percent becomes a scale: value 200 gives 2.0.
        double zoom = value / 100d;
        if (Math.abs(getZoom() * 100 - value) >= 0d) {
            setZoom(zoom);
        }
        getApplicationFrame().updateStatus(this, getDocument());
    }

    /**
     * The command's title serves as its string form.
     */
    public String toString() {
        return getTitle();
    }
}
