/* Stand-in for the framework class com.fensanix.generic.util.StableHashSet: a hash set that iterates in insertion order. */
package com.fensanix.generic.util;

import java.util.LinkedHashSet;

/**
 * A hash set that iterates in the order the elements were first added.
 */
public class StableHashSet extends LinkedHashSet {

    /**
     * Makes an empty set.
     */
    public StableHashSet() {
    }
}
