package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.DocumentFactory;
import com.fensanix.gui.graphdocument.GraphDocument;

/**
 * Base for commands that act on the active document of the application frame's MDI component. The
 * lookups return null rather than throw when something is missing.
 */
public abstract class DocumentCommand extends CommonBaseCommand {
    
	public DocumentCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    /**
     * Returns the active document. If no active document exists null is 
     * returned.
     * 
     * @return Document the active document.
     */
    protected Document getDocument() {
        // The frame and its MDI component may both be absent, so null here means "no active
        // document" as well as "no frame".
        if (getApplicationFrame() != null &&
            getApplicationFrame().getMDIComponent() != null) {
            return getApplicationFrame().getMDIComponent().getActiveDocument();
        }
        return null;
    }

    /**
     * 
     * @return GraphApplication the underlying graph application.
     */
    protected GraphApplication getGraphApplication() {
        // Null when there is no frame or the application is not a GraphApplication. Callers must
        // check before use.
        if (getApplicationFrame() != null &&
            getApplicationFrame().getApplication() instanceof GraphApplication) {
            return (GraphApplication)getApplicationFrame().getApplication();
        }
        return null;
    }

    /**
     * Creates and returns a new document instance from the DocumentFactory
     * instance of the current Application.
     * 
     * @param filename String the filename associated with the GraphDocument.
     * @param graphApp GraphApplication the current GraphApplication.
     * @param graphController GraphController the graphcontroller.
     * @param visualGraphView VisualGraphView the visualgraph.
     * @return GraphDocument a new GraphDocument (either a plain default
     * graphdocument instance or a special application specific GraphDocument
     * subclass).
     */
    protected GraphDocument newGraphDocumentFromFactory(
            final String filename, 
            final GraphApplication graphApp,
            final GraphController graphController,
            final VisualGraphView visualGraphView) {
        // graphApp must be non-null, since its drag context is read for the new document.
        final DocumentFactory docFactory = DocumentFactory.newInstance();
        final GraphDocument newGraphDocument = docFactory.newGraphDocument(
                filename,
                graphApp,
                graphController,
                visualGraphView,
                graphApp.getDragContext());
        // The visual graph may be null. Paste selection is only switched on when it exists.
        if (newGraphDocument.getGraphPanel().getVisualGraph() != null) {
            newGraphDocument.getGraphPanel().getVisualGraph().setSelectPastedElements(true);
        }
        return newGraphDocument;
    }

}
