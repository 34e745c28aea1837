/* Stand-in for the framework class com.fensanix.generic.persistence.ReadException: thrown when a file or resource cannot be read or parsed. */
package com.fensanix.generic.persistence;

/**
 * Thrown when a file or resource cannot be read or parsed.
 */
public class ReadException extends Exception {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public ReadException(String message) {
        super(message);
    }

    /**
     * Creates the exception with a message and the exception that caused it.
     *
     * @param message what went wrong
     * @param cause   the underlying exception
     */
    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
