/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.tree.TreeOutliner: the outliner tree of the
 * active document, told of document changes as a DocumentListener. So far its root shows the active
 * document's name; listing the view's objects and selecting them waits for the graph view API.
 */
package com.fensanix.gui.swing.control.tree;

import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.event.DocumentListener;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class TreeOutliner extends JTree implements DocumentListener {
	private Document document;

	TreeOutliner() {
		super(new DefaultTreeModel(new DefaultMutableTreeNode()));
		setRootVisible(false);
		setShowsRootHandles(true);
	}

	/**
	 * Shows the outline of the document that became active (null: none).
	 */
	public void activeDocumentChanged(Document document) {
		this.document = document;
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(document == null ? null : document.getName());
		((DefaultTreeModel) getModel()).setRoot(root);
		setRootVisible(document != null);
	}

	/**
	 * The document outlined (null when none).
	 */
	public Document getDocument() {
		return document;
	}
}
