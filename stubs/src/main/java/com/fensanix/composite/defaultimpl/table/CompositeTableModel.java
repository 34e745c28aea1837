/* Stand-in for the framework type com.fensanix.composite.defaultimpl.table.CompositeTableModel: rows x columns of cell composites (null = empty cell). */
package com.fensanix.composite.defaultimpl.table;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.Composite;
import com.fensanix.composite.CompositeLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The cells of a table: a list of rows, each a list of Composite or null.
 */
public class CompositeTableModel {
    private List rows = new ArrayList();
    private int columns;

    /**
     * Creates an empty table of the given size.
     */
    public CompositeTableModel(int rowCount, int columnCount) {
        columns = columnCount;
        for (int i = 0; i < rowCount; i++) {
            addRow();
        }
    }

    /** Appends an empty column. */
    public void addColumn() {
        insertColumnAt(columns);
    }

    /** Appends an empty row. */
    public void addRow() {
        insertRowAt(rows.size());
    }

    /** @return the number of columns. */
    public int getColumnCount() {
        return columns;
    }

    /** @return the number of rows. */
    public int getRowCount() {
        return rows.size();
    }

    /** @return the cell composite, or null for an empty or missing cell. */
    public Composite getCompositeAt(int column, int row) {
        if (row < 0 || row >= rows.size() || column < 0 || column >= columns) {
            return null;
        }
        return (Composite)((List)rows.get(row)).get(column);
    }

    /** Inserts an empty column before the given one. */
    public void insertColumnAt(int column) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            ((List)it.next()).add(column, null);
        }
        columns++;
    }

    /** Inserts an empty row before the given one. */
    public void insertRowAt(int row) {
        List r = new ArrayList();
        for (int i = 0; i < columns; i++) {
            r.add(null);
        }
        rows.add(row, r);
    }

    /** Removes a column. */
    public void removeColumnAt(int column) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            ((List)it.next()).remove(column);
        }
        columns--;
    }

    /** Empties a cell. */
    public void removeCompositeAt(int column, int row) {
        ((List)rows.get(row)).set(column, null);
    }

    /** Removes a row. */
    public void removeRowAt(int row) {
        rows.remove(row);
    }

    /** Puts a label into a cell. */
    public void setCompositeAt(int column, int row, CompositeLabel label) {
        ((List)rows.get(row)).set(column, label);
    }

    /**
     * @return a copy with copied cell composites.
     */
    public CompositeTableModel deepCopy() {
        CompositeTableModel m = new CompositeTableModel(0, columns);
        for (Iterator it = rows.iterator(); it.hasNext();) {
            List r = new ArrayList();
            for (Iterator jt = ((List)it.next()).iterator(); jt.hasNext();) {
                BaseComposite c = (BaseComposite)jt.next();
                CompositeLabel copy = null;
                if (c != null) {
                    copy = new CompositeLabel();
                    copy.copyFrom(c);
                }
                r.add(copy);
            }
            m.rows.add(r);
        }
        return m;
    }
}
