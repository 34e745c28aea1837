/* Stand-in for the framework class com.fensanix.graphics.StrokeFormat: a line style (dash type, width, ARGB colour) with a text form "stroke:dash,width,argb". */
package com.fensanix.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

/**
 * Line format. Dash type 0 is solid, 1 dashed, 2 dotted; a width below 1 is a hairline.
 */
public class StrokeFormat {
    private int dash;
    private int width;
    private int argb;

    /**
     * Creates a stroke format.
     */
    public StrokeFormat(int dash, int width, int argb) {
        this.dash = dash;
        this.width = width;
        this.argb = argb;
    }

    /**
     * @return the text form "stroke:dash,width,argb" that FormatPool.parseStrokeFormat reads.
     */
    public static String getCanonicalDescription(int dash, int width, int argb) {
        return "stroke:" + dash + "," + width + "," + argb;
    }

    /** @return this format's text form. */
    public String getDescription() {
        return getCanonicalDescription(dash, width, argb);
    }

    /** @return the line colour. */
    public Color getColor() {
        return new Color(argb, true);
    }

    /** @return the AWT stroke for this format. */
    public Stroke toStroke() {
        float w = Math.max(1, width);
        if (dash == 1) {
            return new BasicStroke(w, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] {6f * w, 4f * w}, 0f);
        }
        if (dash == 2) {
            return new BasicStroke(w, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] {w, 2f * w}, 0f);
        }
        return new BasicStroke(w);
    }

    public String toString() {
        return getDescription();
    }
}
