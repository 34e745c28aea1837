/* Stand-in for the framework interface com.fensanix.generic.constraint.Constraint: a rule an attribute value must satisfy. */
package com.fensanix.generic.constraint;

/**
 * A rule an attribute value must satisfy. Attributes check it in setValue and throw a
 * ConstraintViolationException when it is not met.
 */
public interface Constraint {

    /**
     * Tells whether the value satisfies this constraint.
     *
     * @param value the value to check
     * @return true if the value is allowed
     */
    boolean accepts(Object value);

    /**
     * Returns the expression this constraint was made from (see ConstraintPool.get).
     *
     * @return the expression, e.g. "0..100" or "left|center|right"
     */
    String getExpression();
}
