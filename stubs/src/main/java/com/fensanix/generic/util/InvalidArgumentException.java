/* Stand-in for the framework class com.fensanix.generic.util.InvalidArgumentException: unchecked; thrown for an argument a method cannot use. */
package com.fensanix.generic.util;

/**
 * Unchecked; thrown for an argument a method cannot use.
 */
public class InvalidArgumentException extends RuntimeException {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public InvalidArgumentException(String message) {
        super(message);
    }
}
