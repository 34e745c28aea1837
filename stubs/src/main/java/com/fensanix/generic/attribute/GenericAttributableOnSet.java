/* Stand-in for the framework class com.fensanix.generic.attribute.GenericAttributableOnSet: wraps a given AttributeSet as an AttributableOnSet. */
package com.fensanix.generic.attribute;

/**
 * Wraps a given AttributeSet so that it can be edited like an object's attributes.
 */
public class GenericAttributableOnSet implements AttributableOnSet {

    private final AttributeSet attributes;

    /**
     * Wraps the set.
     *
     * @param attributes the set, kept (not copied)
     */
    public GenericAttributableOnSet(AttributeSet attributes) {
        this.attributes = attributes;
    }

    /**
     * Returns the wrapped set.
     *
     * @return the set given to the constructor
     */
    public AttributeSet getAttributesTree() {
        return attributes;
    }
}
