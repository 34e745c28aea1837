/*
 * Applies one table edit, chosen by the type fixed at construction, to every CompositeTable in the
 * current document selection. The edits are creating or removing cell labels, and inserting or
 * removing rows and columns. perform runs only when isEnabled agrees, hands each table to
 * applyToTable, then updates the view and repaints the graph panel once, after all tables.
 * isEnabled walks the same selected tables and turns true as soon as one of them offers something
 * the type can act on. The two static helpers map a point to table grid indices, and to the label
 * found at those indices.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.Composite;
import com.fensanix.composite.CompositeLabel;
import com.fensanix.composite.CompositeTable;
import com.fensanix.composite.defaultimpl.table.CompositeTableModel;
import com.fensanix.composite.defaultimpl.table.SelectionItems;
import com.fensanix.composite.defaultimpl.table.TableUtilities;
import com.fensanix.generic.math.MathException;
import com.fensanix.generic.math.Transform2D;
import com.fensanix.generic.util.ArrayListInt;
import com.fensanix.generic.util.InvalidArgumentException;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.swing.SwingUtil;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TableCommand extends GraphDocumentSelectionCommand {
	
	// {{ tablecommands

	public static final int LABEL_CREATE                          =  1;
	public static final int LABEL_REMOVE                          =  2;
	public static final int LABEL_EDIT                            =  3;
	
	/**
	 * Row and column constants start at 10. The constructor accepts any value from 1 to 15, so a
	 * value with no case in applyToTable and isEnabled, LABEL_EDIT among them, leaves isEnabled
	 * false and perform without effect.
	 */
	public static final int ROW_ADD_BEHIND                        = 10;
	public static final int ROW_ADD_BEFORE                        = 11;
	public static final int ROW_REMOVE                            = 12;
	public static final int COLUMN_ADD_BEHIND                     = 13;
	public static final int COLUMN_ADD_BEFORE                     = 14;
	public static final int COLUMN_REMOVE                         = 15;

	// }} 

	private int type;
	
	/**
	 * Leaves type at 0, which matches no case, so a command built through this constructor alone
	 * is never enabled.
	 */
	public TableCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}
	
	public TableCommand(ApplicationFrame applicationFrame, String id, int type) {
		this(applicationFrame, id);
		// Values outside 1 to 15 are rejected with InvalidArgumentException, so the command never
		// exists with such a type.
		if ((type>=1)&&(type<=15)) {
			this.type = type;
		} else {
			throw new InvalidArgumentException("type not supported.");
		}
	}
	
	public final void perform(Object data) {
		
		// Repeating the enablement check here means a call made while the selection offers nothing
		// to change does no work and skips the refresh.
		if (this.isEnabled() == false) {
			return;
		}
		
		super.perform(data);

		// Tables are handled one by one. An exception in one is reported inside applyToTable and
		// does not stop the tables that follow.
		List tables = this.getSelectedTables();
		for (Iterator it=tables.iterator(); it.hasNext();) {
			CompositeTable table = (CompositeTable) it.next();
			applyToTable(table);
		}
		
		// The view update and repaint run once after all tables rather than once per table.
		this.getVisualGraphView().updateView();
		getGraphDocument().getGraphPanel().repaint();
	}

	private void applyToTable(CompositeTable table) {
		CompositeTableModel model = table.getModel();
		// Any exception thrown inside the switch is shown to the user. The table keeps whatever
		// changes were made before it, and perform still refreshes the view.
		try
		{
			switch (type) {

				case LABEL_CREATE :
					// Only empty cells get a new label, filled with the localized text under key
					// comptable.newcell. Cells that already hold a composite keep it.
					List cells = getSelectedCells(table);
					for (Iterator it=cells.iterator(); it.hasNext();) {
						SelectionItems.TableCell cell = (SelectionItems.TableCell) it.next();
						Composite composite = model.getCompositeAt(cell.column, cell.row);
						if (composite == null)
						{
							CompositeLabel content = TableUtilities.createLabel();
							content.setText(this.getApplicationFrame().getUIManager().getText("comptable.newcell"));//$NON-NLS-1$
							model.setCompositeAt(cell.column, cell.row, content);
						}
					}
					break;
					
				case LABEL_REMOVE :
					// Removes the composite from each selected cell that holds one. Empty cells
					// are skipped.
					List cells2 = getSelectedCells(table);
					for (Iterator it=cells2.iterator(); it.hasNext();) {
						SelectionItems.TableCell cell = (SelectionItems.TableCell) it.next();
						Composite composite = model.getCompositeAt(cell.column, cell.row);
						if (composite != null)
						{
							CompositeLabel content = TableUtilities.createLabel();
							content.setText(this.getApplicationFrame().getUIManager().getText("comptable.newcell"));//$NON-NLS-1$
							model.removeCompositeAt(cell.column, cell.row);
						}
					}
					break;
					
				case ROW_ADD_BEFORE:{
					ArrayListInt selectedRows = table.getSelectedRows();
					// Only the first entry of the selected rows is used, so a selection of several
					// rows still inserts a single row.
					int row = selectedRows.get(0);
					table.getModel().insertRowAt(row);
				}
				break;

				case ROW_ADD_BEHIND:{
					ArrayListInt selectedRows = table.getSelectedRows();
					int row = selectedRows.get(0);
					// Inserts after the selected row. With 4 rows and row 1 selected, this calls
					// insertRowAt(2). Only an index equal to the row count takes the addRow
					// branch, which appends instead.
					if (row == table.getModel().getRowCount()) {
						table.getModel().addRow(); 
					}
					else {
						table.getModel().insertRowAt(row+1);
					}
				}
				break;
				
				case ROW_REMOVE:{
					ArrayListInt selectedRows = table.getSelectedRows();
					// Deletes only the first selected row.
					int row = selectedRows.get(0);
					table.getModel().removeRowAt(row);
				}
				break;
				
				case COLUMN_ADD_BEFORE:{
					ArrayListInt selectedColumns = table.getSelectedColumns();
					int column = selectedColumns.get(0);
					table.getModel().insertColumnAt(column);
				}
				break;

				case COLUMN_ADD_BEHIND:{
					ArrayListInt selectedColumns = table.getSelectedColumns();
					int column = selectedColumns.get(0);
					// Mirrors ROW_ADD_BEHIND. With 3 columns and column 2 selected, 2 differs from
					// 3, so insertColumnAt(3) runs.
					if (column == table.getModel().getColumnCount()) {
						table.getModel().addColumn(); 
					}
					else {
						table.getModel().insertColumnAt(column+1);
					}
				}
				break;
				
				case COLUMN_REMOVE:{
					ArrayListInt selectedColumns = table.getSelectedColumns();
					int column = selectedColumns.get(0);
					table.getModel().removeColumnAt(column);
				}
				break;
		}
		}
		catch (java.lang.Exception e) {
			// The exception's toString text is shown in an error dialog over the application
			// frame, titled with the localized dialog.error.title text.
			SwingUtil.showError((Component) getApplicationFrame().getFrame(), e.toString(),
				getApplicationFrame().getUIManager().getText("dialog.error.title"));
		}
	}
	
	/**
	 * Determine grid coordinates of the table and return them.
	 */
	public final static int[] getGridCoordinates(VisualGraphView view, CompositeTable table, int x, int y) {

		// The point is mapped first by the inverted view transform and then by the table's
		// coordinate system transform at index 0, and only then looked up in the grid.
		Transform2D view2ScreenTransform = view.getViewTransform(null);
		double[] coords = new double[] { x, y };
		try {
			view2ScreenTransform.invert();
		} catch (MathException e) {
		}
		if (view2ScreenTransform != null) {
			view2ScreenTransform.apply(coords);
		}
		
		Transform2D table2ViewTransform = table.getCoordinateSytemTransform(0);
		table2ViewTransform.apply(coords);
		
		// Casting truncates toward zero, so 12.9 becomes 12 and -0.4 becomes 0 before the grid
		// lookup.
		x = (int) coords[0];
		y = (int) coords[1];
		
		return TableUtilities.getGridCoordinates(table, x, y);
	}

	public final static CompositeLabel getCompositeLabel(VisualGraphView view, CompositeTable table, int x, int y) {
		CompositeLabel label = null;
		int[] gridCoordinates = getGridCoordinates(view, table, x, y);
		// Indices below zero lie outside the table and yield no label.
		if ((gridCoordinates[0]>=0)&&(gridCoordinates[1]>=0)) {
			// gridCoordinates[0] is passed in the column position and [1] in the row position,
			// matching the getCompositeAt(column, row) calls in applyToTable. Any composite that
			// is not a CompositeLabel yields null.
			Composite composite = table.getModel().getCompositeAt(gridCoordinates[0], gridCoordinates[1]);
			if (composite instanceof CompositeLabel) {
				label = (CompositeLabel) composite;
			}
		}
		return label;
	}
	
	public boolean isEnabled() {
		boolean enabled = super.isEnabled();
		if (enabled == false) {
			return enabled;
		}
		// The flag starts false and only a matching case can set it, so an empty selection, or a
		// type with no case, stays disabled.
		enabled = false;
		List tables = this.getSelectedTables();
		if (tables.size() > 0) {
			// The loop stops at the first table that enables the command, so later tables are not
			// examined.
			for (Iterator it=tables.iterator(); (it.hasNext())&&(enabled==false);) {
				CompositeTable table = (CompositeTable) it.next();
				CompositeTableModel model = table.getModel();
				switch(type) {
					case LABEL_CREATE :{
						List cells = table.getSelectedCells();
						for (Iterator jt=cells.iterator(); jt.hasNext();) {
							SelectionItems.TableCell cell = (SelectionItems.TableCell) jt.next();
							Composite composite = model.getCompositeAt(cell.column, cell.row);
							if (composite == null) {
								enabled = true;
								break;
							}
						}
					}
					break;
					
					case LABEL_REMOVE :{
						List cells = table.getSelectedCells();
						for (Iterator jt=cells.iterator(); jt.hasNext();) {
							SelectionItems.TableCell cell = (SelectionItems.TableCell) jt.next();
							Composite composite = model.getCompositeAt(cell.column, cell.row);
							if (composite != null) {
								enabled = true;
								break;
							}
						}
					}
					break;
					
					case ROW_ADD_BEFORE:
					case ROW_ADD_BEHIND:
					case ROW_REMOVE:{
						// Enablement for row types rests on the active row, while applyToTable
						// reads getSelectedRows.
						enabled = table.getActiveRow() != -1;
					}
					break;
	
					case COLUMN_ADD_BEFORE:
					case COLUMN_ADD_BEHIND:
					case COLUMN_REMOVE:{
						enabled = table.getActiveColumn() != -1;
					}
					break;
				}
			}
		}
		
		return enabled;
	}
	
	/**
	 * Filters the command's selection down to CompositeTable objects. A null selection yields an
	 * empty list, never null.
	 */
	private List getSelectedTables() {
		List tables = new ArrayList();
		List selected = this.getSelection();
		if (selected != null) {
			for (Iterator it = selected.iterator(); it.hasNext();) {
				Object obj = it.next();
				if (obj instanceof CompositeTable) {
					tables.add(obj);
				}
			}
		}
		
		return tables;
	}

	/**
	 * Returns a new list holding the table's selected cells, so the loops in applyToTable iterate
	 * their own copy while they change the model.
	 */
	private List getSelectedCells(CompositeTable table) {
		ArrayList list = new ArrayList();
		list.addAll(table.getSelectedCells());
		return list;
	}

}
