/* Stand-in for the framework type com.fensanix.composite.CompositeViewMeasurementObject: a view decoration with a unit and a visible flag (grid, ruler). */
package com.fensanix.composite;

/**
 * Visible flag and unit of a grid or ruler.
 */
public class CompositeViewMeasurementObject {
    private boolean visible;
    private Object unit;

    /** @return whether it is shown. */
    public boolean isVisible() {
        return visible;
    }

    /** Shows or hides it. */
    public void setVisible(boolean visible) {
        this.visible = visible;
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
