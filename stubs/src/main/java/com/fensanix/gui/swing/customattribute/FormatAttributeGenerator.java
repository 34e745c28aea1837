/*
 * Stand-in for the framework class com.fensanix.gui.swing.customattribute.FormatAttributeGenerator:
 * makes custom attributes holding a format in its text form: 0 paint, 1 stroke, 2 font, 3 marker.
 */
package com.fensanix.gui.swing.customattribute;

import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.IllegalNameException;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.constraint.ConstraintPool;
import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.StrokeFormat;

import java.awt.Color;

/**
 * Generator of format attributes, registered with the CustomAttributeGeneratorRegistry.
 */
public class FormatAttributeGenerator {

    /** Marker shapes a marker format attribute may take. */
    private static final String MARKERS = "none|arrow|diamond|circle";

    private final int kind;

    /**
     * Creates a generator of one format kind.
     *
     * @param kind 0 paint, 1 stroke, 2 font, 3 marker
     */
    public FormatAttributeGenerator(int kind) {
        this.kind = kind;
    }

    /**
     * Makes an attribute of the given name holding a default format of this kind in text form: a
     * white solid paint, a black solid stroke of width 1, the font "Dialog-PLAIN-12"
     * (java.awt.Font.decode form), or the marker "arrow" (limited to none, arrow, diamond, circle).
     */
    public Attribute generate(String name) throws IllegalNameException, IllegalValueException {
        AttributeFactory factory = AttributeFactory.newInstance();
        switch (kind) {
        case 0:
            return factory.newAttribute(name, new PaintFormat(PaintFormat.SOLID, Color.white.getRGB(), Color.white.getRGB(), null).getDescription());
        case 1:
            return factory.newAttribute(name, StrokeFormat.getCanonicalDescription(0, 1, Color.black.getRGB()));
        case 2:
            return factory.newAttribute(name, "Dialog-PLAIN-12");
        default:
            Attribute marker = factory.newAttribute(name, "arrow");
            marker.setConstraint(ConstraintPool.get(MARKERS));
            return marker;
        }
    }
}
