/* Stand-in for the framework class com.fensanix.composite.defaultimpl.table.TableUtilities: creates cell labels and finds the cell under a table-local point. */
package com.fensanix.composite.defaultimpl.table;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.CompositeLabel;
import com.fensanix.composite.CompositeTable;
import com.fensanix.graphics.Size;

/**
 * Table helpers.
 */
public class TableUtilities {
    /**
     * @return a new empty cell label.
     */
    public static CompositeLabel createLabel() {
        return new CompositeLabel();
    }

    /**
     * @return {column, row} of the cell under the table-local point (x, y), or {-1, -1} outside the table.
     * The table is divided into equal columns and rows.
     */
    public static int[] getGridCoordinates(CompositeTable table, int x, int y) {
        Size s = ((BaseComposite)table).getSize();
        CompositeTableModel m = table.getModel();
        if (x < 0 || y < 0 || x >= s.extensions[0] || y >= s.extensions[1] || m.getColumnCount() == 0 || m.getRowCount() == 0) {
            return new int[] {-1, -1};
        }
        return new int[] {x * m.getColumnCount() / s.extensions[0], y * m.getRowCount() / s.extensions[1]};
    }
}
