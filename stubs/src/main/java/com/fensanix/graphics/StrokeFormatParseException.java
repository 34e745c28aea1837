/* Stand-in for the framework class com.fensanix.graphics.StrokeFormatParseException: thrown for a stroke description that cannot be read. */
package com.fensanix.graphics;

/**
 * A stroke description could not be parsed.
 */
public class StrokeFormatParseException extends Exception {
    /**
     * Creates the exception with a message.
     */
    public StrokeFormatParseException(String message) {
        super(message);
    }
}
