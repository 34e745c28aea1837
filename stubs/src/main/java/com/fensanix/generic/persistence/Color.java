/* Stand-in for the framework class com.fensanix.generic.persistence.Color: a storable ARGB colour made from a java.awt.Color, an ARGB Integer or a colour text. */
package com.fensanix.generic.persistence;

import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.IllegalValueException;

/**
 * A storable colour, kept as one ARGB int.
 */
public class Color {

    private final int argb;

    /**
     * Makes the colour.
     *
     * @param color a java.awt.Color, a Color, an Integer (ARGB) or a String ("#rrggbb",
     *              "#aarrggbb", "0xrrggbb")
     * @throws IllegalArgumentException for anything else
     */
    public Color(Object color) {
        if (color instanceof java.awt.Color) {
            argb = ((java.awt.Color) color).getRGB();
        } else if (color instanceof Color) {
            argb = ((Color) color).argb;
        } else if (color instanceof Integer) {
            argb = ((Integer) color).intValue();
        } else if (color instanceof String) {
            try {
                argb = ((java.awt.Color) AttributeFactory.parseValue((String) color, java.awt.Color.class)).getRGB();
            } catch (IllegalValueException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        } else {
            throw new IllegalArgumentException("No colour: " + color);
        }
    }

    /**
     * Returns the colour as a java.awt.Color.
     *
     * @return the AWT colour, with alpha
     */
    public java.awt.Color getAWTColor() {
        return new java.awt.Color(argb, true);
    }

    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).argb == argb;
    }

    public int hashCode() {
        return argb;
    }

    public String toString() {
        return String.format("#%08x", new Object[] {new Integer(argb)});
    }
}
