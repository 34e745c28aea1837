/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.tree.SwingObjectTreePanel: a panel holding the
 * outliner tree in a scroll pane; when nodes are selected in the tree, the attribute editor shows the
 * attributes of the objects selected (through the graph panel's attributable delegate).
 */
package com.fensanix.gui.swing.control.tree;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SwingObjectTreePanel extends JPanel {
	private final TreeOutliner tree = new TreeOutliner();
	private final AttributeEditor attributeEditor;

	/**
	 * A panel with an empty outliner tree; the editor (may be null) is the one to show the objects selected
	 * in the tree.
	 */
	public SwingObjectTreePanel(AttributeEditor attributeEditor, UIManager uiManager) {
		super(new BorderLayout());
		this.attributeEditor = attributeEditor;
		add(new JScrollPane(tree), BorderLayout.CENTER);
		tree.addPropertyChangeListener("OutlinerSelectionChanged", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				showInEditor();
			}
		});
	}

	/**
	 * The outliner tree.
	 */
	public TreeOutliner getTree() {
		return tree;
	}

	/** Lets the attribute editor show the selection of the outlined document's view. */
	private void showInEditor() {
		if (attributeEditor != null && tree.getDocument() instanceof GraphDocument) {
			GraphPanel panel = ((GraphDocument) tree.getDocument()).getGraphPanel();
			panel.getAttributableOnSetDelegate().determineAttributableOnSet(attributeEditor, panel.getVisualGraph());
		}
	}
}
