/* Stand-in for the framework class com.fensanix.generic.util.Comparison: equals and hashCode that accept null. */
package com.fensanix.generic.util;

/**
 * equals and hashCode that accept null.
 */
public class Comparison {

    private Comparison() {
    }

    /**
     * Compares two objects; two nulls are equal.
     *
     * @param a the first object or null
     * @param b the second object or null
     * @return true if both are null or a.equals(b)
     */
    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns the hash code, 0 for null.
     *
     * @param object the object or null
     * @return the hash code
     */
    public static int safeHashCode(Object object) {
        return object == null ? 0 : object.hashCode();
    }
}
