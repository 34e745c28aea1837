/*
 * Opens a second document on the current graph document. It deep-copies that document's visual
 * graph against the same graph controller and wraps the copy in a new document titled after the
 * original. The new view gets mode 5 disabled and, when the original uses a GraphLayoutController,
 * a fresh one of its own. The new document is then added to the MDI component. The identities of
 * both layout controllers are written to standard error for diagnosis.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.util.Debug;
import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.graphdocument.GraphDocument;

public class NewViewCommand extends GraphDocumentCommand 
{
  public NewViewCommand(final ApplicationFrame frame, final String title) {
    super(frame, title);
  }

  public void perform(final Object source) {
    super.perform(source);
    GraphDocument document = getGraphDocument();
    // The copy is made with the original panel's graph controller, so both views are built on that
    // same controller.
    VisualGraphView newView = copyView(document);
    VisualGraphView originalView = document.getGraphPanel().getVisualGraph();
    
    LayoutController oldlc = originalView.getLayoutController();
    LayoutController newlc =newView.getLayoutController() ;
    // Prints the identity hash and class of each layout controller, or "nil" when there is none.
    System.err.println("old layout controller: "+Debug.hashcode(oldlc)+" "+
        ((oldlc!=null)?(oldlc.getClass().getName()):("nil")));
    System.err.println("new layout controller: "+Debug.hashcode(newlc)+" "+
        ((newlc!=null)?(newlc.getClass().getName()):("nil")));
    
    // The document is created before the mode and layout changes, so those two steps happen after
    // its undo history has been cleared.
    GraphDocument newGraphDocument = newDocumentFromView(newView);
    newView.disableMode(5);
    // Only a GraphLayoutController is replaced by a fresh instance; any other controller stays as
    // deepCopy produced it.
    if (oldlc instanceof GraphLayoutController) {
      newView.setLayoutController(new GraphLayoutController());
    }

    MDIComponent mdiComponent = getApplicationFrame().getMDIComponent();
    mdiComponent.addDocument(newGraphDocument);
    getApplicationFrame().updateStatus(this, null);
  }
  
  
  private GraphDocument createDocument
      (final String documentName, final GraphController graphController,
          final VisualGraphView visualGraph) {
        return newGraphDocumentFromFactory(documentName, getGraphApplication(),
            graphController, visualGraph);
      }

  /**
   * Marks the new panel unmodified and clears the copied view's undo history, so the new window
   * starts without undo steps.
   */
  private GraphDocument newDocumentFromView(final VisualGraphView visualGraph) {
    GraphDocument result = 
        createDocument(viewTitle(), visualGraph.getGraphController(), visualGraph);
    if (result == null) {
      return null;
    }
    result.getGraphPanel().setUnmodified();
    visualGraph.clearUndoRedoHistory();
    return result;
  }
  
  
  /**
   * The title is built from the current document on each call. Example: a document named Plan
   * gives View on "Plan".
   */
  private String viewTitle() {
    GraphDocument doc = getGraphDocument();
    StringBuffer buf = new StringBuffer();
    buf.append("View on \"");
    buf.append(doc.getName());
    buf.append("\"");
    return buf.toString();
  }
  
  
  private VisualGraphView copyView(final GraphDocument document) {
    GraphController graphController = document.getGraphPanel()
        .getGraphController();
    return document.getGraphPanel()
        .getVisualGraph().deepCopy(graphController);
  }
}
