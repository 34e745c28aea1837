/* Stand-in for the framework class com.fensanix.generic.attribute.IllegalAttributeException: thrown when an attribute cannot be added to a set or list. */
package com.fensanix.generic.attribute;

/**
 * Thrown when an attribute cannot be added to a set or list.
 */
public class IllegalAttributeException extends Exception {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public IllegalAttributeException(String message) {
        super(message);
    }
}
