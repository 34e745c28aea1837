/* Stand-in for the framework class com.fensanix.generic.attribute.meta.AttributeType: names the value class of an attribute. */
package com.fensanix.generic.attribute.meta;

/**
 * Names the value class of an attribute.
 */
public abstract class AttributeType {

    /**
     * Makes a type.
     */
    public AttributeType() {
    }
}
