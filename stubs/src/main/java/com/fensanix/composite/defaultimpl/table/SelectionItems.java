/* Stand-in for the framework type com.fensanix.composite.defaultimpl.table.SelectionItems: the kinds of selectable table items (cells). */
package com.fensanix.composite.defaultimpl.table;

/**
 * Selectable items of a table.
 */
public class SelectionItems {
    /**
     * A selected cell.
     */
    public static class TableCell {
        /** Column index. */
        public int column;
        /** Row index. */
        public int row;

        /**
         * Creates the cell reference.
         */
        public TableCell(int column, int row) {
            this.column = column;
            this.row = row;
        }
    }
}
