/* Stand-in for the framework class com.fensanix.generic.attribute.AttributeFactory: makes attributes, attribute sets and attribute lists. */
package com.fensanix.generic.attribute;

import java.awt.Color;

/**
 * Makes attributes, attribute sets and attribute lists.
 */
public class AttributeFactory {

    private static final Class[] VALUE_TYPES = {
        Boolean.class, Integer.class, Long.class, Float.class, Double.class, String.class,
        Color.class, AttributeSet.class, AttributeList.class
    };

    private AttributeFactory() {
    }

    /**
     * Returns a factory.
     *
     * @return a new factory
     */
    public static AttributeFactory newInstance() {
        return new AttributeFactory();
    }

    /**
     * Makes a mutable attribute without constraint.
     *
     * @param name  the name, not empty
     * @param value a Boolean, Integer, Long, Float, Double, String, java.awt.Color,
     *              AttributeSet or AttributeList
     * @return the attribute
     * @throws IllegalNameException if the name is null or empty
     * @throws IllegalValueException if the value is null or of another type
     */
    public Attribute newAttribute(String name, Object value)
            throws IllegalNameException, IllegalValueException {
        if (name == null || name.length() == 0) {
            throw new IllegalNameException("An attribute needs a name");
        }
        if (value == null) {
            throw new IllegalValueException("Attribute \"" + name + "\" cannot take null");
        }
        for (int i = 0; i < VALUE_TYPES.length; i++) {
            if (VALUE_TYPES[i].isInstance(value)) {
                return new BasicAttribute(name, value);
            }
        }
        throw new IllegalValueException("Attribute \"" + name + "\" cannot take a "
                + value.getClass().getName());
    }

    /**
     * Makes an empty attribute list.
     *
     * @return the list
     */
    public AttributeList newAttributeList() {
        return new AttributeList();
    }

    /**
     * Makes an empty attribute set.
     *
     * @return the set
     */
    public AttributeSet newAttributeSet() {
        return new AttributeSet();
    }

    /**
     * Parses the text form of a simple value: "true"/"false", decimal or "0x" numbers,
     * colours as "#rrggbb" or "#aarrggbb".
     *
     * @param text the text
     * @param type Boolean, Integer, Long, Float, Double, String or java.awt.Color class
     * @return the value
     * @throws IllegalValueException if the text cannot be read as the type
     */
    public static Object parseValue(String text, Class type) throws IllegalValueException {
        String t = text.trim();
        try {
            if (type == String.class) {
                return text;
            } else if (type == Boolean.class) {
                if (t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false")) {
                    return Boolean.valueOf(t);
                }
            } else if (type == Integer.class) {
                return Integer.decode(t);
            } else if (type == Long.class) {
                return Long.decode(t);
            } else if (type == Float.class) {
                return Float.valueOf(t);
            } else if (type == Double.class) {
                return Double.valueOf(t);
            } else if (type == Color.class) {
                if (t.startsWith("#") && t.length() == 9) {
                    return new Color((int) Long.parseLong(t.substring(1), 16), true);
                }
                return Color.decode(t);
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new IllegalValueException("\"" + text + "\" is no " + type.getName());
    }
}
