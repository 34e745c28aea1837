/* Stand-in for the framework interface com.fensanix.generic.attribute.AttributableOnSet: an object whose attributes are kept in an AttributeSet tree. */
package com.fensanix.generic.attribute;

/**
 * An object whose attributes are kept in an AttributeSet (nested sets form a tree).
 * Attribute editors show and change that set in place.
 */
public interface AttributableOnSet {

    /**
     * Returns the live attribute set of the object.
     *
     * @return the set
     */
    AttributeSet getAttributesTree();
}
