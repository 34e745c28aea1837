/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.attributetree.SwingAttributeTree: a JTree
 * over the AttributeSet of an AttributableOnSet, one node per attribute (nested sets and lists as
 * branches); a leaf's value is edited as text and written to the attribute.
 */
package com.fensanix.gui.swing.control.attributetree;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.gui.Evaluable;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditorProperties;
import com.fensanix.gui.component.AttributeTree;
import com.fensanix.gui.swing.control.attributeeditor.AttributeEditorSupport;

import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class SwingAttributeTree extends JTree implements AttributeTree, Evaluable {
	private final AttributeEditorSupport support;

	/**
	 * An empty attribute tree.
	 *
	 * @param editable values may be edited
	 * @param propertiesName file name of the editor properties (in the user's home directory)
	 */
	public SwingAttributeTree(UIManager uiManager, boolean editable, String propertiesName) {
		support = new AttributeEditorSupport(propertiesName, uiManager, new Runnable() {
			public void run() {
				rehash();
			}
		});
		// the tree commits an edit through its model: hand it to valueForPathChanged of the tree
		setModel(new DefaultTreeModel(new DefaultMutableTreeNode()) {
			public void valueForPathChanged(TreePath path, Object newValue) {
				SwingAttributeTree.this.valueForPathChanged(path, newValue);
			}
		});
		setRootVisible(false);
		setShowsRootHandles(true);
		setEditable(editable);
		setInvokesStopCellEditing(true);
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
	 * True: this editor is a tree.
	 */
	public boolean isTree() {
		return true;
	}

	/**
	 * Builds the tree again from the attributes (expanded when AutoExpandCategories is set).
	 */
	public void rehash() {
		if (isEditing()) {
			cancelEditing();
		}
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();
		AttributeSet set = getCurrentAttributeSet();
		if (set != null) {
			addChildren(root, set, "", "");
		}
		((DefaultTreeModel) getModel()).setRoot(root);
		if (support.getEditorProperties().isProperty("AutoExpandCategories")) {
			for (int i = 0; i < getRowCount(); i++) {
				expandRow(i);
			}
		}
	}

	private void addChildren(DefaultMutableTreeNode parent, Object value, String dotPath, String colonPath) {
		for (Iterator it = AttributeEditorSupport.children(value); it.hasNext();) {
			Attribute attribute = (Attribute) it.next();
			String dot = dotPath + attribute.getName();
			String colon = colonPath + attribute.getName();
			if (!support.isShown(dot, colon)) {
				continue;
			}
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(new Item(attribute));
			parent.add(node);
			if (AttributeEditorSupport.isGroup(attribute)) {
				addChildren(node, attribute, dot + ".", colon + ":");
			}
		}
	}

	/**
	 * Edits only leaves with a mutable attribute.
	 */
	public boolean isPathEditable(TreePath path) {
		Object node = path.getLastPathComponent();
		if (!isEditable() || !(node instanceof DefaultMutableTreeNode)
				|| !(((DefaultMutableTreeNode) node).getUserObject() instanceof Item)) {
			return false;
		}
		Attribute attribute = ((Item) ((DefaultMutableTreeNode) node).getUserObject()).attribute;
		return attribute.isMutable() && !AttributeEditorSupport.isGroup(attribute);
	}

	/**
	 * Writes an edited text to the attribute of the node.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		Attribute attribute = ((Item) node.getUserObject()).attribute;
		String text = String.valueOf(newValue);
		int pos = text.indexOf(": ");
		if (pos != -1 && text.startsWith(support.getEditorProperties().translate(attribute.getName()) + ": ")) {
			text = text.substring(pos + 2);
		}
		if (!AttributeEditorSupport.setValue(attribute, text, support.getAttributableOnSet())) {
			getToolkit().beep();
		}
		((DefaultTreeModel) getModel()).nodeChanged(node);
	}

	/**
	 * Nothing to record: names are translated whenever the tree is built.
	 */
	public void installEvList() {
	}

	/**
	 * Builds the tree again with the present texts.
	 */
	public void applyEvList() {
		rehash();
	}

	/**
	 * Called when the editor properties changed: builds the tree again.
	 */
	public void propertiesChanged() {
		rehash();
	}

	/**
	 * The value a cell editor starts from: the value text alone.
	 */
	public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		if (value instanceof DefaultMutableTreeNode && ((DefaultMutableTreeNode) value).getUserObject() instanceof Item) {
			return ((DefaultMutableTreeNode) value).getUserObject().toString();
		}
		return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
	}

	/** A node's attribute, shown as "name: value" (groups by name only). */
	private class Item {
		final Attribute attribute;

		Item(Attribute attribute) {
			this.attribute = attribute;
		}

		public String toString() {
			String name = support.getEditorProperties().translate(attribute.getName());
			if (AttributeEditorSupport.isGroup(attribute)) {
				return name;
			}
			return name + ": " + AttributeEditorSupport.textOf(attribute.getValue());
		}
	}
}
