/* Stand-in for the framework class com.fensanix.generic.util.PropertiesFactory: names the application ("Skeleton": window title, help set help/skeleton.hs). */
package com.fensanix.generic.util;

/**
 * Names the application. The name is the window title and, trimmed, with spaces turned into
 * "_" and lower-cased, the name of the help set (help/skeleton.hs).
 */
public class PropertiesFactory {

    private static final String APPLICATION_NAME = "Skeleton";

    private PropertiesFactory() {
    }

    /**
     * Returns the application name.
     *
     * @return "Skeleton"
     */
    public static String internalGetApplicationName() {
        return APPLICATION_NAME;
    }
}
