/* Stand-in for the framework class com.fensanix.generic.util.UnsupportedMethodException: unchecked; thrown by a method an implementation does not support. */
package com.fensanix.generic.util;

/**
 * Unchecked; thrown by a method an implementation does not support.
 */
public class UnsupportedMethodException extends RuntimeException {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public UnsupportedMethodException(String message) {
        super(message);
    }
}
