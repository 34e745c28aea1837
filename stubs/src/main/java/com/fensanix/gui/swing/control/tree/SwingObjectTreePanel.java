/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.tree.SwingObjectTreePanel: a panel holding the
 * outliner tree in a scroll pane, next to the attribute editor that shows the selected object.
 */
package com.fensanix.gui.swing.control.tree;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditor;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SwingObjectTreePanel extends JPanel {
	private final TreeOutliner tree = new TreeOutliner();
	private final AttributeEditor attributeEditor;
	private final UIManager uiManager;

	/**
	 * A panel with an empty outliner tree; the editor (may be null) is the one to show a selected object in.
	 */
	public SwingObjectTreePanel(AttributeEditor attributeEditor, UIManager uiManager) {
		super(new BorderLayout());
		this.attributeEditor = attributeEditor;
		this.uiManager = uiManager;
		add(new JScrollPane(tree), BorderLayout.CENTER);
	}

	/**
	 * The outliner tree.
	 */
	public TreeOutliner getTree() {
		return tree;
	}
}
