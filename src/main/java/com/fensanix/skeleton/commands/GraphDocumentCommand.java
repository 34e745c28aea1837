package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;

/**
 * The class GraphDocumentCommand implements document command specifically for a
 * graph document.
 */
public abstract class GraphDocumentCommand extends DocumentCommand {

    /**
     * Constructor to set graph command for given application frame and name.
     * @param applicationFrame The application frame for this command.
     * @param name The name of this command.
     */
    public GraphDocumentCommand(ApplicationFrame applicationFrame,
                                String name) {
        super(applicationFrame, name);
    }

    /**
     * Returns true if this command is enabled.
     * @return True if enabled, otherwece false.
     */
    public boolean isEnabled() {
        // Enabled only when the inherited checks pass and the document is a graph document whose
        // panel and visual graph both exist.
        GraphDocument graphDocument = getGraphDocument();
        if(!super.isEnabled()) {
            return false;
        }
        if(graphDocument == null) {
            return false;
        }
        if(graphDocument.getGraphPanel() == null) {
            return false;
        }
        if(graphDocument.getGraphPanel().getVisualGraph() == null) {
            return false;
        }
        return true;
    }

    /**
     * Gets the visual graph view for this command.
     *
     * @return The visual graph view for this command.
     */
    public VisualGraphView getVisualGraphView() {
        // Returns null when the document is missing or is not a graph document. A graph document
        // with no panel is not handled here.
        GraphDocument graphDocument = getGraphDocument();
        if(graphDocument == null) {
            return null;
        }
        return graphDocument.getGraphPanel().getVisualGraph();
    }

    /**
     * Gets the graph document from which this command is invoked.
     * @return The graph document from which this command is invoked.
     */
    protected GraphDocument getGraphDocument() {
        Document document = getDocument();
        // The instanceof test alone already rejects null.
        if(document != null && document instanceof GraphDocument) {
            return (GraphDocument)document;
        }
        return null;
    }
}
