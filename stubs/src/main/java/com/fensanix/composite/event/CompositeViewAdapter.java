/* Stand-in for the framework class com.fensanix.composite.event.CompositeViewAdapter: empty listener for view events; subclasses override what they need. */
package com.fensanix.composite.event;

import com.fensanix.composite.event.view.ViewModeChangeEvent;

/**
 * Listener for view events with empty methods.
 */
public abstract class CompositeViewAdapter {
    /**
     * Called after a view mode was enabled or disabled.
     */
    public void viewModeChanged(ViewModeChangeEvent e) {
    }
}
