/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.attributetable.SwingAttributeTable: a JTable
 * with one row per leaf attribute of an AttributableOnSet (name path, value); values are edited as text and
 * written to the attribute.
 */
package com.fensanix.gui.swing.control.attributetable;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.gui.Evaluable;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditorProperties;
import com.fensanix.gui.component.AttributeTable;
import com.fensanix.gui.swing.control.attributeeditor.AttributeEditorSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.MissingResourceException;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class SwingAttributeTable extends JTable implements AttributeTable, Evaluable {
	private final UIManager uiManager;
	private final AttributeEditorSupport support;
	private final ArrayList rows = new ArrayList();
	private final ArrayList names = new ArrayList();
	private final Model model = new Model();

	/**
	 * An empty attribute table.
	 */
	public SwingAttributeTable(UIManager uiManager) {
		this.uiManager = uiManager;
		support = new AttributeEditorSupport("attributeTable.properties", uiManager, new Runnable() {
			public void run() {
				rehash();
			}
		});
		setModel(model);
		setSurrendersFocusOnKeystroke(true);
	}

	/** @see AttributeEditorSupport#setAttributableOnSet(AttributableOnSet) */
	public void setAttributableOnSet(AttributableOnSet onSet) {
		support.setAttributableOnSet(onSet);
	}

	/** @see AttributeEditorSupport#getAttributableOnSet() */
	public AttributableOnSet getAttributableOnSet() {
		return support.getAttributableOnSet();
	}

	/** @see AttributeEditorSupport#getCurrentAttributeSet() */
	public AttributeSet getCurrentAttributeSet() {
		return support.getCurrentAttributeSet();
	}

	/** @see AttributeEditorSupport#hideAttribute(String) */
	public void hideAttribute(String path) {
		support.hideAttribute(path);
	}

	/** @see AttributeEditorSupport#showAttribute(String) */
	public void showAttribute(String path) {
		support.showAttribute(path);
	}

	/** @see AttributeEditorSupport#getEditorProperties() */
	public AttributeEditorProperties getEditorProperties() {
		return support.getEditorProperties();
	}

	/** @see AttributeEditorSupport#setEditorProperties(AttributeEditorProperties) */
	public AttributeEditorProperties setEditorProperties(AttributeEditorProperties props) {
		return support.setEditorProperties(props);
	}

	/**
	 * False: this editor is a table.
	 */
	public boolean isTree() {
		return false;
	}

	/**
	 * Collects the rows again from the attributes.
	 */
	public void rehash() {
		if (isEditing()) {
			getCellEditor().cancelCellEditing();
		}
		rows.clear();
		names.clear();
		AttributeSet set = getCurrentAttributeSet();
		if (set != null) {
			collect(set, "", "", "");
		}
		model.fireTableStructureChanged();
	}

	private void collect(Object value, String dotPath, String colonPath, String shown) {
		for (Iterator it = AttributeEditorSupport.children(value); it.hasNext();) {
			Attribute attribute = (Attribute) it.next();
			String dot = dotPath + attribute.getName();
			String colon = colonPath + attribute.getName();
			if (!support.isShown(dot, colon)) {
				continue;
			}
			String name = shown + support.getEditorProperties().translate(attribute.getName());
			if (AttributeEditorSupport.isGroup(attribute)) {
				collect(attribute, dot + ".", colon + ":", name + "/");
			} else {
				rows.add(attribute);
				names.add(name);
			}
		}
	}

	/**
	 * Ends editing, keeping the edited value; false if that failed.
	 */
	public boolean stopEditing() {
		return !isEditing() || getCellEditor().stopCellEditing();
	}

	/**
	 * Ends editing, dropping the edited value.
	 */
	public void cancelEditing() {
		if (isEditing()) {
			getCellEditor().cancelCellEditing();
		}
	}

	/**
	 * Nothing to record: names are translated whenever the rows are collected.
	 */
	public void installEvList() {
	}

	/**
	 * Collects the rows again with the present texts.
	 */
	public void applyEvList() {
		rehash();
	}

	/**
	 * Called when the editor properties changed: collects the rows again.
	 */
	public void propertiesChanged() {
		rehash();
	}

	private String text(String key) {
		try {
			return uiManager.getText(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** Two columns: name path and value. */
	private class Model extends AbstractTableModel {
		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return 2;
		}

		public String getColumnName(int column) {
			return text(column == 0 ? "attributeTable.name" : "attributeTable.value");
		}

		public Object getValueAt(int row, int column) {
			if (column == 0) {
				return names.get(row);
			}
			return AttributeEditorSupport.textOf(((Attribute) rows.get(row)).getValue());
		}

		public boolean isCellEditable(int row, int column) {
			return column == 1 && ((Attribute) rows.get(row)).isMutable();
		}

		public void setValueAt(Object value, int row, int column) {
			if (!AttributeEditorSupport.setValue((Attribute) rows.get(row), String.valueOf(value), support.getAttributableOnSet())) {
				getToolkit().beep();
			}
			fireTableRowsUpdated(row, row);
		}
	}
}
