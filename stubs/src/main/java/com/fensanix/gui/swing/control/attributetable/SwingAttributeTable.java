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
import java.util.HashSet;
import java.util.Iterator;
import java.util.MissingResourceException;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class SwingAttributeTable extends JTable implements AttributeTable, Evaluable {
	private final UIManager uiManager;
	private AttributeEditorProperties properties = new AttributeEditorProperties("attributeTable.properties");
	private AttributableOnSet onSet;
	private final HashSet hidden = new HashSet();
	private final ArrayList rows = new ArrayList();
	private final ArrayList names = new ArrayList();
	private final Model model = new Model();

	/**
	 * An empty attribute table.
	 */
	public SwingAttributeTable(UIManager uiManager) {
		this.uiManager = uiManager;
		properties.setAttributeEditorTranslator(uiManager);
		setModel(model);
		setSurrendersFocusOnKeystroke(true);
	}

	/**
	 * Shows the attributes of the object (null: none).
	 */
	public void setAttributableOnSet(AttributableOnSet onSet) {
		this.onSet = onSet;
		rehash();
	}

	/**
	 * The object shown (null when none).
	 */
	public AttributableOnSet getAttributableOnSet() {
		return onSet;
	}

	/**
	 * The attribute set shown (null when none).
	 */
	public AttributeSet getCurrentAttributeSet() {
		return onSet == null ? null : onSet.getAttributesTree();
	}

	/**
	 * Hides the attribute with the path (names joined by '.').
	 */
	public void hideAttribute(String path) {
		hidden.add(path);
		rehash();
	}

	/**
	 * Shows a hidden attribute again.
	 */
	public void showAttribute(String path) {
		hidden.remove(path);
		rehash();
	}

	/**
	 * The editor properties.
	 */
	public AttributeEditorProperties getEditorProperties() {
		return properties;
	}

	/**
	 * Replaces the editor properties; returns the former ones.
	 */
	public AttributeEditorProperties setEditorProperties(AttributeEditorProperties props) {
		AttributeEditorProperties old = properties;
		properties = props;
		rehash();
		return old;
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
			if (hidden.contains(dot) || !properties.isVisible(colon)) {
				continue;
			}
			String name = shown + properties.translate(attribute.getName());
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
			if (!AttributeEditorSupport.setValue((Attribute) rows.get(row), String.valueOf(value), onSet)) {
				getToolkit().beep();
			}
			fireTableRowsUpdated(row, row);
		}
	}
}
