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

    /**
     * Returns the value class.
     *
     * @return the class
     */
    public abstract Class getTypeConstant();

    /**
     * Sets the value class.
     *
     * @param typeConstant the class
     */
    public abstract void setTypeConstant(Class typeConstant);
}
