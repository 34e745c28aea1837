/* Stand-in for the framework class com.fensanix.composite.style.StyleItemApplyException: a style item could not be applied (e.g. its descriptor is unknown). */
package com.fensanix.composite.style;

/**
 * A style item could not be applied.
 */
public class StyleItemApplyException extends Exception {
    /**
     * Creates the exception.
     */
    public StyleItemApplyException(String message) {
        super(message);
    }
}
