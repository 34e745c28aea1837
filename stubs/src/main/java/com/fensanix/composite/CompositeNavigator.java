/* Stand-in for the framework type com.fensanix.composite.CompositeNavigator: the navigator's link to the view it shows. */
package com.fensanix.composite;

import com.fensanix.graph.view.VisualGraphView;

/**
 * Keeps the view a navigator shows.
 */
public class CompositeNavigator {
    private VisualGraphView provider;

    /**
     * Told about a zoom value chosen in the navigator.
     */
    public static interface ZoomValueListener {
        /** A zoom factor was chosen. */
        void zoomValueChanged(double zoom);
    }

    /** @return the view shown, or null. */
    public VisualGraphView getProvider() {
        return provider;
    }

    /** Sets the view shown (null for none). */
    public void setProvider(VisualGraphView view) {
        provider = view;
    }
}
