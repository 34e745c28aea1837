/* Stand-in for the framework class com.fensanix.graph.view.ClipboardOperationException: a cut, copy or paste could not be done (e.g. nothing selected, empty clipboard). */
package com.fensanix.graph.view;

/**
 * A clipboard operation failed.
 */
public class ClipboardOperationException extends Exception {
    /**
     * Creates the exception.
     */
    public ClipboardOperationException(String message) {
        super(message);
    }
}
