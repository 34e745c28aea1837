package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.controller.GraphControllerFactory;
import com.fensanix.graph.model.Graph;
import com.fensanix.graph.view.VisualGraph;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualGraphVisitor;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;

/**
 * Clones an existing document into another document with an identical graph
 * and view.<br>
 * The new document is shown in a new internal window.
 */
public class CloneDocumentCommand extends GraphDocumentCommand {

	public CloneDocumentCommand(
		ApplicationFrame applicationFrame,
		String id) {
		super(applicationFrame, id);
	}

	/**
	 * Clones the current GraphDocument and opens the clone
	 * in an internal window.
	 */
	public void perform(Object uiObject)
	{
		super.perform(uiObject);

		// The base perform runs first so the status bar shows this command's title before the copy
		// starts.
		final GraphDocument graphDocument = getGraphDocument();
		final VisualGraphView visualGraphView= getVisualGraphView();

		// 1. clone the graph
		final Graph graph= visualGraphView.getGraph().deepCopy();

		// 2. clone the controller
		GraphControllerFactory graphControllerFactory= GraphControllerFactory.newInstance();
		// The controller must exist before the view is copied, because the view copy is bound to
		// it.
		final GraphController controller=
			graphControllerFactory.newClientServerGraphController(graph);

		// 3.clone the view
		final VisualGraphView view=
			visualGraphView.deepCopy(controller);

		// 4.create the document

		final Document newDocument= newDocument(graphDocument.getName() + " (clone)",
            controller,
            view);

		// The document is configured before it is added to the MDI component.
		getApplicationFrame().configureDocumentView(newDocument ,2);
		getApplicationFrame().getMDIComponent().addDocument(newDocument);
        getApplicationFrame().updateStatus(this, null);
        
        // Settings are taken over from the source document only after the clone has been added.
        newDocument.setDocumentSettings(graphDocument.getDocumentSettings());

		((GraphDocument)newDocument).getGraphPanel().
			getVisualGraph().
				visitSubgraphs(
					new VisualGraphVisitor()
					{
					public int getOrder()
					{
						return 1;
					}

					public void visit(
						VisualSubgraph subgraph,
						VisualGraph parent,
						VisualGraph grandParent,
						int depth)
					{
						// Each subgraph composite of the clone recomputes its geometry.
						subgraph.getComposite().adjustGeometry();
					}
				});

		// Marked unmodified last, so the setup steps above do not count as user edits on the new
		// document.
		newDocument.setUnmodified();
	}

	/**
	 * Creates a new GraphDocument from the given copies of controller, view and a new name.
	 */
	protected GraphDocument newDocument(String name,
		final GraphController controller,
		final VisualGraphView view)
	{
	    // Always returns a GraphDocument, which the cast in perform relies on.
	    return newGraphDocumentFromFactory(name,
	            getGraphApplication(),
	            controller,
	            view);
	}
}
