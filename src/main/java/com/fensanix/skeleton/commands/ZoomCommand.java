/*
 * Changes the graph zoom in one of two modes chosen by the constructor. The first steps the
 * current scale by value percent, passing the result through VisualOperations.validateZoom. The
 * second fits the whole graph into the view. isEnabled uses the same computeZoom step, so it can
 * tell when a step would leave the zoom unchanged.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualOperations;

public class ZoomCommand extends ZoomGraphDocumentCommand {
    /**
     * value is a percent step added to the current scale. For example, value 25 at scale 1.0 gives
     * 1.25, and value -25 gives 0.75.
     */
    public ZoomCommand(final ApplicationFrame applicationFrame, final String id,
                       final int value) {
        super(applicationFrame, id);
        this.value = value;
    }

    /**
     * Zoom-to-fit form: value keeps its int default of 0 and is not used.
     */
    public ZoomCommand(final ApplicationFrame applicationFrame, final String id) {
        super(applicationFrame, id);
        zoomToFit = true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        if(zoomToFit) {
            setZoomToFit();
        } else {
            double zoom = computeZoom();
            zoom = VisualOperations.validateZoom(zoom);
            setZoom(zoom);
        }
        getApplicationFrame().updateStatus(this, null);
    }

    private double computeZoom() {
        double zoom;
        // At a scale of 0.01 or less, a positive step sets the zoom outright instead of adding to
        // it. For example, scale 0.005 with value 10 gives 0.1 rather than 0.105.
        if(getZoom() <= 0.01 && value > 0) {
            zoom = value / 100d;
        } else {
            zoom = getZoom() + value / 100d;
        }
        return zoom;
    }

    /*
     * (non-Javadoc)
     * 
     * @see GraphDocumentCommand#isEnabled()
     */
    public boolean isEnabled() {
        boolean enabled = super.isEnabled();
        if(enabled && !zoomToFit) {
            double zoom = computeZoom();
            // Enabled only if the validated target differs from the current scale. A step that
            // validateZoom maps back to the current value disables the command.
            return getZoom() != VisualOperations.validateZoom(
                zoom);
        } else {
            // Zoom-to-fit also needs a view holding at least one composite. When the superclass
            // already disabled the command, enabled stays false here.
            final VisualGraphView vgv = getVisualGraphView();
            enabled = enabled
                && (!zoomToFit 
                    || (vgv != null && vgv.getCompositeCount() > 0));
        }
        return enabled;
    }

    private boolean zoomToFit;
}
