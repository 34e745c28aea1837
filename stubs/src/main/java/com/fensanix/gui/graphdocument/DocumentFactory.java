/*
 * Stand-in for the framework class com.fensanix.gui.graphdocument.DocumentFactory: creates graph
 * documents, each with a SwingGraphPanel on its view.
 */
package com.fensanix.gui.graphdocument;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.controller.GraphControllerFactory;
import com.fensanix.graph.model.GraphModelFactory;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.GraphViewFactory;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.swing.dnd.DragContext;
import com.fensanix.gui.swing.graph.SwingGraphPanel;

public class DocumentFactory {
	/** @return a new factory */
	public static DocumentFactory newInstance() {
		return new DocumentFactory();
	}

	/**
	 * Creates a document on a new empty graph (model, controller and view), with a copy of the
	 * frame's rule registry, and configures its view through the frame.
	 * @param name the document name
	 * @param frame the application frame
	 * @param dragContext the drag context of the application, may be null
	 */
	public GraphDocument newGraphDocument(String name, ApplicationFrame frame, Object dragContext) {
		GraphController controller = GraphControllerFactory.newInstance().newClientServerGraphController(
			GraphModelFactory.newInstance().newGraph());
		VisualGraphView view = GraphViewFactory.newInstance().newVisualGraphView(controller);
		view.enableClipping(true);
		view.setSelectPastedElements(true);
		RuleRegistry rules = frame.getRuleRegistry();
		if (rules != null) {
			view.setRuleRegistry(rules.deepCopy());
		}
		GraphDocument document = newGraphDocument(name, (GraphApplication)null, controller, view, dragContext);
		frame.configureDocumentView(document, 0);
		return document;
	}

	/**
	 * Creates a document showing the given view.
	 * @param name the document name
	 * @param application the graph application (not used by this stand-in)
	 * @param controller the controller of the view's graph
	 * @param view the view
	 * @param dragContext the drag context for drops onto the panel (a DragContext), may be null
	 */
	public GraphDocument newGraphDocument(String name, GraphApplication application, GraphController controller,
			VisualGraphView view, Object dragContext) {
		SwingGraphPanel panel = new SwingGraphPanel(view, controller,
			dragContext instanceof DragContext ? (DragContext)dragContext : null);
		return new DefaultGraphDocument(name, panel);
	}
}
