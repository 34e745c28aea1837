/* Stand-in for the framework class com.fensanix.generic.util.Debug: identity codes for debug output, messages to System.err, a string replace helper. */
package com.fensanix.generic.util;

/**
 * Debug helpers: identity codes for debug output, messages printed to System.err and a
 * plain string replace.
 */
public class Debug {

    private Debug() {
    }

    /**
     * Returns a short code telling this instance apart from others: class name and identity
     * hash, e.g. "VisualGraphView@1b6d3586".
     *
     * @param object any object (a view, port, layout controller, frame ...)
     * @return the code, or "null"
     */
    public static String hashcode(Object object) {
        if (object == null) {
            return "null";
        }
        String name = object.getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1) + "@"
            + Integer.toHexString(System.identityHashCode(object));
    }

    /**
     * Prints an error message to System.err.
     *
     * @param message the message
     */
    public static void printError(String message) {
        System.err.println("ERROR: " + message);
    }

    /**
     * Prints a warning to System.err.
     *
     * @param message the message
     */
    public static void printWarning(String message) {
        System.err.println("WARNING: " + message);
    }

    /**
     * Prints the throwable with its stack trace to System.err.
     *
     * @param throwable the throwable
     */
    public static void printThrowable(Throwable throwable) {
        throwable.printStackTrace(System.err);
    }

    /**
     * Replaces every occurrence of a text.
     *
     * @param text        the text to change
     * @param search      the text to find (not empty)
     * @param replacement what to put in its place
     * @return the changed text
     */
    public static String strReplace(String text, String search, String replacement) {
        StringBuffer result = new StringBuffer();
        int start = 0;
        int found;
        while ((found = text.indexOf(search, start)) >= 0) {
            result.append(text.substring(start, found)).append(replacement);
            start = found + search.length();
        }
        result.append(text.substring(start));
        return result.toString();
    }
}
