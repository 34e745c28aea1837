/* Stand-in for the framework class com.fensanix.generic.util.ArrayListInt: a growable list of ints (e.g. selected table rows). */
package com.fensanix.generic.util;

/**
 * A growable list of ints, e.g. the selected rows or columns of a table.
 */
public class ArrayListInt {

    private int[] values = new int[8];
    private int size;

    /**
     * Makes an empty list.
     */
    public ArrayListInt() {
    }

    /**
     * Appends a value.
     *
     * @param value the value
     */
    public void add(int value) {
        if (size == values.length) {
            int[] larger = new int[size * 2];
            System.arraycopy(values, 0, larger, 0, size);
            values = larger;
        }
        values[size++] = value;
    }

    /**
     * Returns the value at the index.
     *
     * @param index 0 to size() - 1
     * @return the value
     * @throws IndexOutOfBoundsException for another index
     */
    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return values[index];
    }

    /**
     * Returns the number of values.
     *
     * @return the size
     */
    public int size() {
        return size;
    }
}
