/* Stand-in for the framework interface com.fensanix.generic.util.ArrayListInt: read access to a list of ints (e.g. selected table rows). */
package com.fensanix.generic.util;

/**
 * Read access to a list of ints, e.g. the selected rows or columns of a table.
 */
public interface ArrayListInt {

    /**
     * Returns the value at the index.
     *
     * @param index the index, from 0
     * @return the value
     */
    int get(int index);
}
