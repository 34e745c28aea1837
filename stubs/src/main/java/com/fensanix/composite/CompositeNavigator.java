/* Stand-in for the framework type com.fensanix.composite.CompositeNavigator: the navigator's link to the view it shows, with zoom value listeners. */
package com.fensanix.composite;

import com.fensanix.graph.view.VisualGraphView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the view a navigator shows and tells zoom listeners about zoom values chosen in it.
 */
public class CompositeNavigator {
    private VisualGraphView provider;
    private List zoomListeners = new ArrayList();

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

    /** Adds a zoom listener. */
    public void addZoomValueListener(ZoomValueListener l) {
        zoomListeners.add(l);
    }

    /** Removes a zoom listener. */
    public void removeZoomValueListener(ZoomValueListener l) {
        zoomListeners.remove(l);
    }

    /** Tells every zoom listener about a zoom factor. */
    public void fireZoomValueChanged(double zoom) {
        for (Iterator it = new ArrayList(zoomListeners).iterator(); it.hasNext();) {
            ((ZoomValueListener)it.next()).zoomValueChanged(zoom);
        }
    }
}
