/* Stand-in for the framework type com.fensanix.composite.event.view.ViewModeChangeEvent: tells which view changed which mode. */
package com.fensanix.composite.event.view;

import com.fensanix.composite.CompositeView;

/**
 * A view mode was switched.
 */
public class ViewModeChangeEvent {
    private CompositeView view;
    private int mode;
    private boolean enabled;

    /**
     * Creates the event.
     */
    public ViewModeChangeEvent(CompositeView view, int mode, boolean enabled) {
        this.view = view;
        this.mode = mode;
        this.enabled = enabled;
    }

    /** @return the view whose mode changed. */
    public CompositeView getCompositeView() {
        return view;
    }

    /** @return the mode bits that changed. */
    public int getMode() {
        return mode;
    }

    /** @return whether the mode was enabled (false: disabled). */
    public boolean isEnabled() {
        return enabled;
    }
}
