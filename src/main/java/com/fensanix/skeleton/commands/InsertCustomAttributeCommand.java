package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyIterator;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.graph.view.VisualEdge;
import com.fensanix.graph.view.VisualEdgeComposite;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNodeComposite;
import com.fensanix.graph.view.VisualSubgraphComposite;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.CustomAttributesDialog;

import java.awt.Component;
import java.awt.Frame;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This command is used to display a custom attributes dialog.
 * 
 */
public class InsertCustomAttributeCommand extends GraphDocumentCommand {

	/**
	 * Constructs new command.
	 * 
	 * @param applicationFrame
	 *            ApplicationFrame context.
	 * @param id
	 *            Command id.
	 */
	public InsertCustomAttributeCommand(ApplicationFrame applicationFrame,
			String id) {
		super(applicationFrame, id);
	}

	/**
	 * Performs this command that adds a custom attribute to the given set of
	 * items.
	 * 
	 * @param parameter
	 *            Command parameter (not used).
	 */
	public void perform(Object parameter) {
		super.perform(parameter);
		List selection = getSelection();
		// An empty selection edits the attributes of the graph instead.
		if (selection.size() == 0) {
			// add a custom attribute to the graph if the selection is empty
			showGraphAttributesDialog();
			return;
		}
		showSelectionAttributesDialog(selection);
	}
	
	/**
	 * Shows the custom attributes dialog for the graph itself.
	 */
	private final void showGraphAttributesDialog(){
		// add a custom attribute to the graph if the selection is empty
		GraphPanel panel = getGraphDocument().getGraphPanel();
		VisualGraphView view = panel.getVisualGraph();
		List selection = new ArrayList(1);
		// The graph itself is passed as a one-element selection, because the dialog takes a list.
		selection.add(view.getGraph());

		getGraphDocument().getGraphPanel().getVisualGraph()
				.clearPressedKeyCache();
		CustomAttributesDialog dialog = new CustomAttributesDialog(
				(Frame) getApplicationFrame().getFrame(),
				getApplicationFrame().getAttributeEditorContainer()
						.getEditorProperties(), getApplicationFrame()
						.getUIManager());
		dialog.setSelection(selection);

		SwingUtil.showDialog(dialog);

		// After the dialog closes, the editor properties are rehashed and written. A write failure
		// is shown, and the dialog's changes stay in effect.
		getApplicationFrame().getAttributeEditorContainer().rehash();
		try {
			getApplicationFrame().getAttributeEditorContainer()
					.getEditorProperties().writeProperties();
		} catch (IOException ex) {
			ex.printStackTrace();
			SwingUtil.showError((Component) getApplicationFrame().getFrame(), ex.toString(),
					getApplicationFrame().getUIManager().getText("dialog.error.title"));
		}
	}
	
	/**
	 * Shows the custom attributes dialog for the selected items.
	 * 
	 * @param selection
	 *            The selected composites.
	 */
	private final void showSelectionAttributesDialog(List selection){
		// add custom attributes to all items in selection
		List list = new ArrayList(selection.size());
		Iterator it = selection.iterator();
		while (it.hasNext()) {
			Object composite = it.next();
			Object object = null;
			// Each composite is replaced by its visual element. Other types are dropped, so the
			// list can be shorter than the selection.
			if (composite instanceof VisualSubgraphComposite) {
				VisualSubgraphComposite subgraphComposite = (VisualSubgraphComposite) composite;
				object = subgraphComposite.getVisualSubgraph();
			} else if (composite instanceof VisualNodeComposite) {
				VisualNodeComposite nodeComposite = (VisualNodeComposite) composite;
				object = nodeComposite.getVisualNode();
			} else if (composite instanceof VisualEdgeComposite) {
				VisualEdgeComposite edgeComposite = (VisualEdgeComposite) composite;
				object = edgeComposite.getVisualEdge();
			}
			if (object != null) {
				list.add(object);
			}
		}

		getGraphDocument().getGraphPanel().getVisualGraph()
				.clearPressedKeyCache();
		CustomAttributesDialog dialog = new CustomAttributesDialog(
				(Frame) getApplicationFrame().getFrame(),
				getApplicationFrame().getAttributeEditorContainer()
						.getEditorProperties(), getApplicationFrame()
						.getUIManager());
		dialog.setSelection(list);

		SwingUtil.showDialog(dialog);

		getApplicationFrame().getAttributeEditorContainer().rehash();
		try {
			getApplicationFrame().getAttributeEditorContainer()
					.getEditorProperties().writeProperties();
		} catch (IOException ex) {
			ex.printStackTrace();
			SwingUtil.showError((Component) getApplicationFrame().getFrame(), ex.toString(),
					getApplicationFrame().getUIManager().getText("dialog.error.title"));
		}
	}

	/**
	 * Checks availability of this command.
	 * 
	 * @return If the command is enabled.
	 */
	public boolean isEnabled() {
		boolean enabled = super.isEnabled() && getDocument() != null;
		if (enabled) {
			// count selected edges without an underlying edge
			List selection = getSelection();
			int notFound = 0;
			Iterator it = selection.iterator();
			while (it.hasNext()) {
				// getSelection returns only composites, so this cast holds.
				BaseComposite composite = (BaseComposite) it.next();
				if (composite instanceof VisualEdgeComposite) {
					VisualEdgeComposite edgeComposite = (VisualEdgeComposite) composite;
					VisualEdge visualEdge = edgeComposite.getVisualEdge();
					if (visualEdge.getEdge() == null) {
						notFound++;
					}
				}
			}
			// Enabled for an empty selection, which edits the graph, or when at least one item is
			// not an edge without an underlying edge. For example, three such edges give notFound
			// 3 equal to size 3, so the command is disabled. Adding one node makes it 4 != 3, so
			// it is enabled.
			enabled = selection.size() == 0 || selection.size() != notFound;
		}
		return enabled;
	}

	/**
	 * Returns the current selection.
	 * 
	 * @return The nodes in the current selection.
	 */
	protected List getSelection() {
		if (getVisualGraphView() != null) {
			CompositeHierarchy hierarchy = getVisualGraphView()
					.getSelectionHierarchy(0);
			List list = new ArrayList(hierarchy.size());
			for (CompositeHierarchyIterator it = hierarchy.iterator(); it
					.hasNext();) {
				CompositeHierarchyPath path = (CompositeHierarchyPath) it
						.next();
				// Only the last composite on each selection path is kept, and only if it is an
				// edge, node or subgraph composite.
				BaseComposite composite = (BaseComposite) path.getLastPathComposite();
				if (composite instanceof VisualEdgeComposite
						|| composite instanceof VisualNodeComposite
						|| composite instanceof VisualSubgraphComposite) {
					list.add(composite);
				}
			}
			return list;
		}
		// Returns null when there is no visual graph view.
		return null;
	}
}
