/* Stand-in for the framework class com.fensanix.generic.util.DynamicException: unchecked; thrown when a required object is missing at run time. */
package com.fensanix.generic.util;

/**
 * Unchecked; thrown when a required object is missing at run time.
 */
public class DynamicException extends RuntimeException {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public DynamicException(String message) {
        super(message);
    }
}
