/* Stand-in for the framework type com.fensanix.composite.CompositeViewGrid: the grid of a view: spacing, subsections, style, strokes and snapping. */
package com.fensanix.composite;

import com.fensanix.graphics.StrokeFormat;

/**
 * The grid of a view. Spacing is in model units; subsections divide each cell.
 */
public class CompositeViewGrid extends CompositeViewMeasurementObject {
    private int spacing = 60;
    private int subSections = 3;
    private String style = "Line";
    private String snapStrength = "25%";
    private boolean snapEnabled;
    private StrokeFormat stroke = new StrokeFormat(0, 0, 0xFFC0C0C0);
    private StrokeFormat subSectionStroke = new StrokeFormat(2, 0, 0xFFE0E0E0);

    /** @return the spacing of the main lines. */
    public int getSpacing() {
        return spacing;
    }

    /** @return the subsections per cell. */
    public int getSubSections() {
        return subSections;
    }

    /** Sets the subsections per cell. */
    public void setSubSections(int n) {
        subSections = Math.max(1, n);
    }

    /** @return "Line" or "Dot". */
    public String getStyle() {
        return style;
    }

    /** Sets the style ("Line" or "Dot"). */
    public void setStyle(String style) {
        this.style = style;
    }

    /** Sets the snap strength text (e.g. "25%"). */
    public void setSnapStrength(String strength) {
        snapStrength = strength;
    }

    /** Switches snapping. */
    public void setSnapEnabled(boolean b) {
        snapEnabled = b;
    }

    /** @return the main line stroke. */
    public StrokeFormat getStroke() {
        return stroke;
    }

    /** Sets the main line stroke. */
    public void setStroke(StrokeFormat s) {
        stroke = s;
    }

    /** @return the subsection line stroke. */
    public StrokeFormat getSubSectionStroke() {
        return subSectionStroke;
    }

    /** Sets the subsection line stroke. */
    public void setSubSectionStroke(StrokeFormat s) {
        subSectionStroke = s;
    }

    /**
     * @return the value snapped to the nearest subsection line when snapping is on and the value lies within the
     * snap strength (percent of a subsection) of it; else the value.
     */
    public int snap(int value) {
        if (!snapEnabled) {
            return value;
        }
        double step = (double)spacing / subSections;
        double nearest = Math.round(value / step) * step;
        double percent = 25;
        try {
            percent = Double.parseDouble(snapStrength.replace('%', ' ').trim());
        } catch (NumberFormatException e) {
        }
        return Math.abs(nearest - value) <= step * percent / 100.0 ? (int)Math.round(nearest) : value;
    }
}
