/* Stand-in for the framework class com.fensanix.generic.persistence.XMLParseException: unchecked; thrown when XML data lacks what is required or is malformed. */
package com.fensanix.generic.persistence;

/**
 * Unchecked; thrown when XML data lacks what is required or is malformed.
 */
public class XMLParseException extends RuntimeException {

    /**
     * Creates the exception with a message.
     *
     * @param message what went wrong
     */
    public XMLParseException(String message) {
        super(message);
    }
}
