/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.tree.TreeOutliner: the outliner tree
 * of the active document (told as a DocumentListener). The root is the document, below it the view's
 * objects in painting order, groups with their children; a node shows the object's label, else its
 * element name. The tree follows the view's changes (ChangeListener) and its selection: selecting
 * nodes selects their objects in the view (property change "OutlinerSelectionChanged") and the other
 * way round.
 */
package com.fensanix.gui.swing.control.tree;

import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.event.DocumentListener;
import com.fensanix.gui.graphdocument.GraphDocument;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TreeOutliner extends JTree implements DocumentListener {
	private Document document;
	private VisualGraphView view;
	/** The outline last shown (object, text and depth of every node), to rebuild only on changes. */
	private List outline = new ArrayList();
	/** true while the tree's selection is set from the view */
	private boolean syncing;

	/** Refreshes on the event thread, whichever thread changed the view. */
	private final ChangeListener viewListener = new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
			if (SwingUtilities.isEventDispatchThread()) {
				refresh();
			} else {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						refresh();
					}
				});
			}
		}
	};

	TreeOutliner() {
		super(new DefaultTreeModel(new DefaultMutableTreeNode()));
		setRootVisible(false);
		setShowsRootHandles(true);
		addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				if (!syncing) {
					selectInView();
				}
			}
		});
	}

	/**
	 * Shows the outline of the document that became active (null: none) and follows its view.
	 */
	public void activeDocumentChanged(Document document) {
		if (view != null) {
			view.removeChangeListener(viewListener);
		}
		this.document = document;
		view = document instanceof GraphDocument ? ((GraphDocument) document).getGraphPanel().getVisualGraph() : null;
		if (view != null) {
			view.addChangeListener(viewListener);
		}
		outline = null;
		viewListener.stateChanged(null);
	}

	/**
	 * Shows the document anew if it is the one outlined (its name may have changed by a save).
	 */
	public void documentChanged(Document changed) {
		if (changed == document) {
			viewListener.stateChanged(null);
		}
	}

	/**
	 * The document outlined (null when none).
	 */
	public Document getDocument() {
		return document;
	}

	/**
	 * The objects of the selected nodes (in selection order).
	 */
	public List getSelectedObjects() {
		List objects = new ArrayList();
		TreePath[] paths = getSelectionPaths();
		for (int i = 0; paths != null && i < paths.length; i++) {
			Object value = ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject();
			if (value instanceof VisualGraphObject) {
				objects.add(value);
			}
		}
		return objects;
	}

	/** Rebuilds the tree when the document's name, the objects or their texts changed, then takes over the view's selection. */
	private void refresh() {
		List current = new ArrayList();
		current.add(document == null ? null : document.getName());
		if (view != null) {
			collectOutline(view.getVisualGraphObjects(), 0, current);
		}
		if (!current.equals(outline)) {
			outline = current;
			rebuild();
		}
		syncing = true;
		try {
			clearSelection();
			if (view != null) {
				List selected = view.getDeepSelection();
				DefaultMutableTreeNode root = (DefaultMutableTreeNode) getModel().getRoot();
				for (Enumeration en = root.depthFirstEnumeration(); en.hasMoreElements();) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) en.nextElement();
					if (selected.contains(node.getUserObject())) {
						TreePath path = new TreePath(node.getPath());
						addSelectionPath(path);
						scrollPathToVisible(path);
					}
				}
			}
		} finally {
			syncing = false;
		}
	}

	/** Adds object, text and depth of each object (children after their group) to the list. */
	private static void collectOutline(Iterator objects, int depth, List result) {
		while (objects.hasNext()) {
			VisualGraphObject o = (VisualGraphObject) objects.next();
			result.add(o);
			result.add(textOf(o));
			result.add(new Integer(depth));
			if (o instanceof VisualSubgraph) {
				collectOutline(((VisualSubgraph) o).getVisualGraphObjects(), depth + 1, result);
			}
		}
	}

	/** The node text of an object: its label, else its element name, else its geometry name. */
	static String textOf(VisualGraphObject o) {
		if (o.getLabel() != null && o.getLabel().trim().length() > 0) {
			return o.getLabel().trim();
		}
		if (o.getElementName() != null) {
			return o.getElementName();
		}
		return o.getGeometryName();
	}

	/** Builds the nodes anew; groups expanded before stay expanded. */
	private void rebuild() {
		Set expanded = new HashSet();
		DefaultMutableTreeNode oldRoot = (DefaultMutableTreeNode) getModel().getRoot();
		for (Enumeration en = oldRoot.depthFirstEnumeration(); en.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) en.nextElement();
			if (node.getUserObject() instanceof VisualGraphObject && isExpanded(new TreePath(node.getPath()))) {
				expanded.add(node.getUserObject());
			}
		}
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(document == null ? null : document.getName());
		if (view != null) {
			addNodes(root, view.getVisualGraphObjects());
		}
		syncing = true;
		try {
			((DefaultTreeModel) getModel()).setRoot(root);
		} finally {
			syncing = false;
		}
		setRootVisible(document != null);
		expandPath(new TreePath(root));
		for (Enumeration en = root.depthFirstEnumeration(); en.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) en.nextElement();
			if (expanded.contains(node.getUserObject())) {
				expandPath(new TreePath(node.getPath()));
			}
		}
	}

	private static void addNodes(DefaultMutableTreeNode parent, Iterator objects) {
		while (objects.hasNext()) {
			final VisualGraphObject o = (VisualGraphObject) objects.next();
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(o) {
				public String toString() {
					return textOf(o);
				}
			};
			parent.add(node);
			if (o instanceof VisualSubgraph) {
				addNodes(node, ((VisualSubgraph) o).getVisualGraphObjects());
			}
		}
	}

	/** Selects the objects of the selected nodes in the view and tells the property listeners. */
	private void selectInView() {
		if (view == null) {
			return;
		}
		List objects = getSelectedObjects();
		view.setSelection(objects);
		firePropertyChange("OutlinerSelectionChanged", null, objects);
	}
}
