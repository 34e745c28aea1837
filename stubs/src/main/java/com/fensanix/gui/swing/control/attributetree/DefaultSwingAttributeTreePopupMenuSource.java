/*
 * Stand-in for the framework class
 * com.fensanix.gui.swing.control.attributetree.DefaultSwingAttributeTreePopupMenuSource: the popup menu of an
 * attribute tree (expand all, collapse all, automatic expansion), built again when the editor properties change.
 */
package com.fensanix.gui.swing.control.attributetree;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.PopupMenuMarkup;
import com.fensanix.gui.swing.JPopupMenuSource;
import com.fensanix.gui.swing.control.PopupMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.MissingResourceException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DefaultSwingAttributeTreePopupMenuSource implements JPopupMenuSource, ChangeListener {
	private final SwingAttributeTree tree;
	private final UIManager uiManager;
	private PopupMenu menu;

	/**
	 * The popup menu source of the tree.
	 */
	public DefaultSwingAttributeTreePopupMenuSource(SwingAttributeTree tree, UIManager uiManager) {
		this.tree = tree;
		this.uiManager = uiManager;
	}

	/**
	 * The popup menu (built on first use and after a change of the editor properties).
	 */
	public PopupMenuMarkup getPopupMenu(Object param) {
		if (menu == null) {
			menu = new PopupMenu();
			JMenuItem expand = new JMenuItem(text("attributeTree.expandAll", "Expand all"));
			expand.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					for (int i = 0; i < tree.getRowCount(); i++) {
						tree.expandRow(i);
					}
				}
			});
			menu.add(expand);
			JMenuItem collapse = new JMenuItem(text("attributeTree.collapseAll", "Collapse all"));
			collapse.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					for (int i = tree.getRowCount() - 1; i >= 0; i--) {
						tree.collapseRow(i);
					}
				}
			});
			menu.add(collapse);
			final JCheckBoxMenuItem auto = new JCheckBoxMenuItem(text("AutoExpandCategories", "Expand automatically"),
					tree.getEditorProperties().isProperty("AutoExpandCategories"));
			auto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					tree.getEditorProperties().setProperty("AutoExpandCategories", Boolean.valueOf(auto.isSelected()));
				}
			});
			menu.add(auto);
		}
		return menu;
	}

	/**
	 * The editor properties changed: the tree is built again, the menu on its next use.
	 */
	public void stateChanged(ChangeEvent e) {
		menu = null;
		tree.propertiesChanged();
	}

	private String text(String key, String fallback) {
		try {
			return uiManager.getText(key);
		} catch (MissingResourceException e) {
			return fallback;
		}
	}
}
