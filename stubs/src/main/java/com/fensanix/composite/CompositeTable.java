/* Stand-in for the framework type com.fensanix.composite.CompositeTable: a composite laid out as a grid of cells held by a CompositeTableModel. */
package com.fensanix.composite;

import com.fensanix.composite.defaultimpl.table.CompositeTableModel;
import com.fensanix.generic.math.Transform2D;
import com.fensanix.generic.util.ArrayListInt;

import java.util.List;

/**
 * A table composite.
 */
public interface CompositeTable {
    /** @return the column of the selected cell, or -1. */
    int getActiveColumn();

    /** @return the row of the selected cell, or -1. */
    int getActiveRow();

    /** @return the transform from view coordinates to table-local coordinates (the argument is unused). */
    Transform2D getCoordinateSytemTransform(int system);

    /** @return the cells. */
    CompositeTableModel getModel();

    /** @return the selected cells (SelectionItems.TableCell). */
    List getSelectedCells();

    /** @return the columns of the selected cells. */
    ArrayListInt getSelectedColumns();

    /** @return the rows of the selected cells. */
    ArrayListInt getSelectedRows();
}
