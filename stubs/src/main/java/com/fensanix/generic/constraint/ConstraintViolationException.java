/* Stand-in for the framework class com.fensanix.generic.constraint.ConstraintViolationException: thrown when a value is rejected by the constraint of its attribute. */
package com.fensanix.generic.constraint;

/**
 * Thrown when a value is rejected by the constraint of its attribute.
 */
public class ConstraintViolationException extends Exception {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public ConstraintViolationException(String message) {
        super(message);
    }
}
