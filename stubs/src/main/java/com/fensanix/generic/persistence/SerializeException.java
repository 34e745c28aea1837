/* Stand-in for the framework class com.fensanix.generic.persistence.SerializeException: thrown when objects cannot be turned into their stored form. */
package com.fensanix.generic.persistence;

/**
 * Thrown when objects cannot be turned into their stored form.
 */
public class SerializeException extends Exception {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public SerializeException(String message) {
        super(message);
    }
}
