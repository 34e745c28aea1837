/* Stand-in for the framework type com.fensanix.composite.CompositeView: a view that reports mode changes to CompositeViewAdapters. */
package com.fensanix.composite;

import com.fensanix.composite.event.CompositeViewAdapter;

/**
 * A view with listeners.
 */
public interface CompositeView {
    /** Adds a listener for view events. */
    void addCompositeViewListener(CompositeViewAdapter l);

    /** Removes a listener. */
    void removeCompositeViewListener(CompositeViewAdapter l);
}
