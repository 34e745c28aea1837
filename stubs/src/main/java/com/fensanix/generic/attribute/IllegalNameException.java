/* Stand-in for the framework class com.fensanix.generic.attribute.IllegalNameException: thrown when an attribute is given no usable name. */
package com.fensanix.generic.attribute;

/**
 * Thrown when an attribute is given no usable name.
 */
public class IllegalNameException extends Exception {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public IllegalNameException(String message) {
        super(message);
    }
}
