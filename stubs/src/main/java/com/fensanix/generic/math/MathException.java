/* Stand-in for the framework class com.fensanix.generic.math.MathException: thrown when a computation is impossible, e.g. inverting a singular transform. */
package com.fensanix.generic.math;

/**
 * Thrown when a computation is impossible, e.g. inverting a singular transform.
 */
public class MathException extends Exception {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public MathException(String message) {
        super(message);
    }
}
