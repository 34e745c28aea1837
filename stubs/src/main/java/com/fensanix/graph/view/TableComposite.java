/* Helper of the graph stand-ins: the composite of a table node: a CompositeTable over a CompositeTableModel with equal rows and columns and a cell selection. */
package com.fensanix.graph.view;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.CompositeTable;
import com.fensanix.composite.defaultimpl.table.CompositeTableModel;
import com.fensanix.composite.defaultimpl.table.SelectionItems;
import com.fensanix.generic.math.Transform2D;
import com.fensanix.generic.util.ArrayListInt;
import com.fensanix.graphics.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite of a table node.
 */
public class TableComposite extends VisualNodeComposite implements CompositeTable {
    /** Smallest width and height of one cell. */
    public static final int MIN_CELL = 30;
    private CompositeTableModel model;
    private List selectedCells = new ArrayList();

    /**
     * Creates a table of rows x columns empty cells.
     */
    public TableComposite(VisualNode node, int rows, int columns) {
        super(node);
        model = new CompositeTableModel(rows, columns);
    }

    /** @return the cells. */
    public CompositeTableModel getModel() {
        return model;
    }

    /** Replaces the cells. */
    public void setModel(CompositeTableModel model) {
        this.model = model;
        selectedCells.clear();
    }

    /** @return at least MIN_CELL per row and column. */
    public Size getMinimumSize() {
        return new Size(MIN_CELL * Math.max(1, model.getColumnCount()), MIN_CELL * Math.max(1, model.getRowCount()));
    }

    /**
     * Adds a cell to the selection (or clears it with a negative column).
     */
    public void selectCell(int column, int row) {
        if (column < 0) {
            selectedCells.clear();
        } else {
            selectedCells.add(new SelectionItems.TableCell(column, row));
        }
    }

    public List getSelectedCells() {
        return new ArrayList(selectedCells);
    }

    public int getActiveColumn() {
        return selectedCells.isEmpty() ? -1 : ((SelectionItems.TableCell)selectedCells.get(0)).column;
    }

    public int getActiveRow() {
        return selectedCells.isEmpty() ? -1 : ((SelectionItems.TableCell)selectedCells.get(0)).row;
    }

    public ArrayListInt getSelectedColumns() {
        return indexes(true);
    }

    public ArrayListInt getSelectedRows() {
        return indexes(false);
    }

    private ArrayListInt indexes(boolean columns) {
        final List values = new ArrayList();
        for (int i = 0; i < selectedCells.size(); i++) {
            SelectionItems.TableCell c = (SelectionItems.TableCell)selectedCells.get(i);
            Integer v = new Integer(columns ? c.column : c.row);
            if (!values.contains(v)) {
                values.add(v);
            }
        }
        return new ArrayListInt() {
            public int get(int index) {
                return ((Integer)values.get(index)).intValue();
            }
        };
    }

    /**
     * @return the transform from view (model) coordinates to table-local coordinates.
     */
    public Transform2D getCoordinateSytemTransform(int system) {
        return new ScaleTranslateTransform(1, 1, -x, -y);
    }

    public void copyFrom(BaseComposite other) {
        super.copyFrom(other);
        if (other instanceof TableComposite) {
            model = ((TableComposite)other).model.deepCopy();
        }
    }
}
