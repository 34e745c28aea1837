/*
 * Sends each selected composite to the back of the visual graph view, then clears the selection
 * and refreshes this command's status.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyIterator;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphDocument;

public final class ToBackCommand extends GraphDocumentSelectionCommand {

	public ToBackCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}
	
	public void perform(Object data) {
		super.perform(data);
		GraphDocument document = getGraphDocument();
		VisualGraphView view = document.getGraphPanel().getVisualGraph();
		CompositeHierarchy selectionHierarchy = view.getSelectionHierarchy(0);
		// journalPreAction and journalPostAction bracket the changes. The finally block runs the
		// post call even if toBack or unselectAll throws.
		view.journalPreAction();
		try
		{
			for (CompositeHierarchyIterator it=selectionHierarchy.iterator(); it.hasNext();) {
				// Each path in the level-0 selection hierarchy contributes only its last
				// composite.
				CompositeHierarchyPath path = it.next();
				view.toBack(path.getLastPathComposite());
			}
			view.unselectAll();
		}
		finally
		{
			view.journalPostAction();
		}
		this.getApplicationFrame().updateStatus(this, null);
	}
}
