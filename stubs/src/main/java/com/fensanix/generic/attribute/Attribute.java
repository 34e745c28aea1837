/* Stand-in for the framework interface com.fensanix.generic.attribute.Attribute: a named, typed value, optionally constrained and read-only. */
package com.fensanix.generic.attribute;

import com.fensanix.generic.constraint.Constraint;
import com.fensanix.generic.constraint.ConstraintViolationException;

/**
 * A named value. The value is a Boolean, Integer, Long, Float, Double, String,
 * java.awt.Color, or a nested AttributeSet or AttributeList. Instances are made by
 * AttributeFactory.newAttribute.
 */
public interface Attribute extends Cloneable {

    /**
     * Returns the name.
     *
     * @return the name
     */
    String getName();

    /**
     * Returns the value.
     *
     * @return the value, never null
     */
    Object getValue();

    /**
     * Sets the value. A String is parsed to the attribute's type, a Number is converted to
     * the attribute's number class.
     *
     * @param value the new value
     * @throws IllegalValueException if the attribute is not mutable, the value is null or
     *         does not suit the attribute's type
     * @throws ConstraintViolationException if the constraint rejects the value
     */
    void setValue(Object value) throws IllegalValueException, ConstraintViolationException;

    /**
     * Tells whether setValue may change the value.
     *
     * @return true if mutable
     */
    boolean isMutable();

    /**
     * Makes the attribute mutable or read-only.
     *
     * @param mutable false to refuse further setValue calls
     */
    void setMutable(boolean mutable);

    /**
     * Returns the constraint checked by setValue.
     *
     * @return the constraint or null
     */
    Constraint getConstraint();

    /**
     * Sets the constraint checked by setValue.
     *
     * @param constraint the constraint or null for none
     */
    void setConstraint(Constraint constraint);

    /**
     * Returns a deep copy: nested sets and lists are copied too.
     *
     * @return the copy
     * @throws CloneNotSupportedException if the attribute cannot be copied
     */
    Object clone() throws CloneNotSupportedException;
}
