/* Stand-in for the framework class com.fensanix.generic.attribute.IllegalValueException: thrown when a value does not suit an attribute (type, null, not mutable). */
package com.fensanix.generic.attribute;

/**
 * Thrown when a value does not suit an attribute (type, null, not mutable).
 */
public class IllegalValueException extends Exception {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public IllegalValueException(String message) {
        super(message);
    }
}
