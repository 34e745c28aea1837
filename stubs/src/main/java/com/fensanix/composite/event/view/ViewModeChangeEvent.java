/* Stand-in for the framework type com.fensanix.composite.event.view.ViewModeChangeEvent: tells which view changed which mode. */
package com.fensanix.composite.event.view;

import com.fensanix.composite.CompositeView;

/**
 * A view mode was switched.
 */
public class ViewModeChangeEvent {
    private CompositeView view;

    /**
     * Creates the event.
     */
    public ViewModeChangeEvent(CompositeView view, int mode, boolean enabled) {
        this.view = view;
    }

    /** @return the view whose mode changed. */
    public CompositeView getCompositeView() {
        return view;
    }
}
