package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyIterator;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.generic.attribute.AttributableOnSetCollection;
import com.fensanix.graph.view.VisualEdgeComposite;
import com.fensanix.graph.view.VisualNodeComposite;
import com.fensanix.graph.view.VisualSubgraphComposite;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.PropertiesDialog;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.gui.swing.graph.SwingGraphPanelAttributableOnSetDelegate;

import java.awt.Frame;

/**
 * ShowPropertiesCommand pops up a dialog that lets the user set properties of
 * the currently selected elements. If there is no element selected the dialog
 * will show the global properties of the graph panel.
 *
 * Properties are a mandatory aspect of the elements in the VisualGraph, which
 * are not necessarily appearance-related.
 *
 */
public class ShowPropertiesCommand extends GraphDocumentCommand {

	/**
	 * Created on first use and reused by later calls.
	 */
	private PropertiesDialog propertiesDialog;

	/**
	 * Modal unless changed through setDialogModal. A change takes effect the next time the dialog
	 * is shown.
	 */
	private boolean dialogModal = true;


	/**
	 * Create a new ShowPropertiesCommand
	 */
	public ShowPropertiesCommand(ApplicationFrame applicationFrame) {
		this(applicationFrame, "Command.ShowProperties");
	}

	/**
	 * Create a new ShowPropertiesCommand
	 */
	public ShowPropertiesCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}

	/**
	 * @see com.fensanix.generic.command.BaseCommand#perform(java.lang.Object)
	 */
	public void perform(Object target) {
		super.perform(target);
		GraphDocument graphDocument = getGraphDocument();
		// Collect the set of AttributableOnSet selected in the graph. If there are no
		// objects selected collect the graph panel.
		CompositeHierarchy selection = graphDocument.getGraphPanel().getVisualGraph()
				.getSelectionHierarchy(2);
		AttributableOnSetCollection attributableOnSetCollection = new AttributableOnSetCollection();
		// With nothing selected, the graph panel's own attributes are edited. This relies on the
		// panel being a SwingGraphPanel.
		if (selection.size() == 0) {
			SwingGraphPanel graphPanel = (SwingGraphPanel) graphDocument.getGraphPanel();
			attributableOnSetCollection.addAttributableOnSet(
					((SwingGraphPanelAttributableOnSetDelegate) graphPanel
							.getAttributableOnSetDelegate()).getAttributable());
		} else {
			CompositeHierarchyIterator iterator = selection.iterator();
			while (iterator.hasNext()) {
				CompositeHierarchyPath path = iterator.next();
				BaseComposite lastPathComposite = path.getLastPathComposite();
				// Selected composites of any other type are skipped, which can leave the
				// collection empty.
				if (lastPathComposite instanceof VisualSubgraphComposite) {
					attributableOnSetCollection.addAttributableOnSet(
							((VisualSubgraphComposite) lastPathComposite).getVisualSubgraph());
				} else if (lastPathComposite instanceof VisualNodeComposite) {
					attributableOnSetCollection.addAttributableOnSet(
							((VisualNodeComposite) lastPathComposite).getVisualNode());
				} else if (lastPathComposite instanceof VisualEdgeComposite) {
					attributableOnSetCollection.addAttributableOnSet(
							((VisualEdgeComposite) lastPathComposite).getVisualEdge());
				}
			}
		}
		// The attribute editor translator is set only here, when the dialog is created.
		if (propertiesDialog == null) {
			// If there is no properties dialog we create it here.
			propertiesDialog = new PropertiesDialog(
					getApplicationFrame().getUIManager(), (Frame) getApplicationFrame()
					.getFrame(), "dialog.properties.title",
					"dialog.properties.description");
			propertiesDialog.setAttributeEditorTranslator(
					getApplicationFrame().getAttributeEditorTranslator());
		}
		// After creating the dialog assign the actual elements to it.
		propertiesDialog.setAttributableOnSet(attributableOnSetCollection);
		// An open dialog is not shown again, and its modality is not changed. Modality is set
		// before showing because it applies when the dialog is shown.
		if (!propertiesDialog.isShowing()) {
			// The dialog is only shown if it not already showing
			propertiesDialog.setModal(dialogModal);
			propertiesDialog.pack();
			SwingUtil.showDialog(propertiesDialog);
		}
	}

	/**
	 * Sets the possible modality of the dialog. True means
	 * the dialog will be modal, false means nonmodal. A modal
	 * dialog blocks the application until the dialog is closed.
	 * A nonmodal dialog gives the process flow of the application
	 * to other windows.
	 *
	 * @param modal true means modal dialog, false means nonmodal
	 *
	 */
	public void setDialogModal(boolean modal) {
		// Read only when the dialog is next shown.
		dialogModal = modal;
	}
}
