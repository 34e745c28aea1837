/* Stand-in for the framework type com.fensanix.composite.CompositeViewMeasurementObject: a view decoration with a unit and a visible flag (grid, ruler); it tells its view when the flag changes. */
package com.fensanix.composite;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Visible flag and unit of a grid or ruler.
 */
public class CompositeViewMeasurementObject {
    private boolean visible;
    private Object unit;
    private ChangeListener view;

    /** @return whether it is shown. */
    public boolean isVisible() {
        return visible;
    }

    /** Shows or hides it; a change is told to the view at once. */
    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            if (view != null) {
                view.stateChanged(new ChangeEvent(this));
            }
        }
    }

    /** Sets who is told of a change of the visible flag (the view holding it). */
    public void setChangeListener(ChangeListener view) {
        this.view = view;
    }

    /** @return the unit (a metric constant), or null. */
    public Object getUnit() {
        return unit;
    }

    /** Sets the unit (a metric constant). */
    public void setUnit(Object unit) {
        this.unit = unit;
    }
}
