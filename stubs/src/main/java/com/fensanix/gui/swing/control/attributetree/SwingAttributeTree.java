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

import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class SwingAttributeTree extends JTree implements AttributeTree, Evaluable {
	private final UIManager uiManager;
	private AttributeEditorProperties properties;
	private AttributableOnSet onSet;
	private final HashSet hidden = new HashSet();

	/**
	 * An empty attribute tree.
	 *
	 * @param editable values may be edited
	 * @param propertiesName file name of the editor properties (in the user's home directory)
	 */
	public SwingAttributeTree(UIManager uiManager, boolean editable, String propertiesName) {
		this.uiManager = uiManager;
		properties = new AttributeEditorProperties(propertiesName);
		properties.setAttributeEditorTranslator(uiManager);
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
	 * Hides the attribute with the path (names joined by '.', e.g. "Selected Cell.Cell").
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
		if (properties.isProperty("AutoExpandCategories")) {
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
			if (hidden.contains(dot) || !properties.isVisible(colon)) {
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
		if (pos != -1 && text.startsWith(properties.translate(attribute.getName()) + ": ")) {
			text = text.substring(pos + 2);
		}
		if (!AttributeEditorSupport.setValue(attribute, text, onSet)) {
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
			String name = properties.translate(attribute.getName());
			if (AttributeEditorSupport.isGroup(attribute)) {
				return name;
			}
			return name + ": " + AttributeEditorSupport.textOf(attribute.getValue());
		}
	}
}
