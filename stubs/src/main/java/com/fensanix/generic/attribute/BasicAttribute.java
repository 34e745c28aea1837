/* Stand-in helper for the framework attribute model: the attribute class AttributeFactory makes. */
package com.fensanix.generic.attribute;

import com.fensanix.generic.constraint.Constraint;
import com.fensanix.generic.constraint.ConstraintViolationException;

/**
 * The plain attribute: name, typed value, mutable flag and optional constraint.
 */
class BasicAttribute implements Attribute {

    private final String name;
    private Object value;
    private boolean mutable = true;
    private Constraint constraint;

    BasicAttribute(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) throws IllegalValueException, ConstraintViolationException {
        if (!mutable) {
            throw new IllegalValueException("Attribute \"" + name + "\" is not mutable");
        }
        if (newValue == null) {
            throw new IllegalValueException("Attribute \"" + name + "\" cannot take null");
        }
        Class type = value.getClass();
        if (!type.isInstance(newValue)) {
            if (newValue instanceof String) {
                newValue = AttributeFactory.parseValue((String) newValue, type);
            } else if (newValue instanceof Number && Number.class.isAssignableFrom(type)) {
                newValue = toNumber((Number) newValue, type);
            } else {
                throw new IllegalValueException("Attribute \"" + name + "\" needs a "
                        + type.getName() + ", not a " + newValue.getClass().getName());
            }
        }
        if (constraint != null && !constraint.accepts(newValue)) {
            throw new ConstraintViolationException("Value " + newValue + " of attribute \"" + name
                    + "\" violates constraint " + constraint.getExpression());
        }
        value = newValue;
    }

    private static Number toNumber(Number n, Class type) {
        if (type == Integer.class) {
            return new Integer(n.intValue());
        } else if (type == Long.class) {
            return new Long(n.longValue());
        } else if (type == Float.class) {
            return new Float(n.floatValue());
        }
        return new Double(n.doubleValue());
    }

    public boolean isMutable() {
        return mutable;
    }

    public void setMutable(boolean mutable) {
        this.mutable = mutable;
    }

    public Constraint getConstraint() {
        return constraint;
    }

    public void setConstraint(Constraint constraint) {
        this.constraint = constraint;
    }

    public Object clone() throws CloneNotSupportedException {
        BasicAttribute copy = (BasicAttribute) super.clone();
        if (value instanceof AttributeSet) {
            copy.value = ((AttributeSet) value).clone();
        } else if (value instanceof AttributeList) {
            copy.value = ((AttributeList) value).clone();
        }
        return copy;
    }

    public String toString() {
        return name + "=" + value;
    }
}
