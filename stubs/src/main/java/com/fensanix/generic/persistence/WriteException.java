/* Stand-in for the framework class com.fensanix.generic.persistence.WriteException: thrown when a file cannot be written. */
package com.fensanix.generic.persistence;

/**
 * Thrown when a file cannot be written.
 */
public class WriteException extends Exception {

    /**
     * Creates the exception with a message and the exception that caused it.
     *
     * @param message what went wrong
     * @param cause   the underlying exception
     */
    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
