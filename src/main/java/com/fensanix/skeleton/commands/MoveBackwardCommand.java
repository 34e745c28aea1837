/*
 * Calls moveBackward on the last composite of every path in the view's selection hierarchy. All
 * the moves and the following deselection are bracketed by journalPreAction and journalPostAction,
 * so they form one journaled action. The status bar is updated afterwards.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyIterator;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphDocument;

public final class MoveBackwardCommand extends GraphDocumentSelectionCommand {


  public MoveBackwardCommand(final ApplicationFrame frame, final String title) {
    super(frame, title);
  }
    
  public void perform(final Object source)
  {
    super.perform(source);
    final GraphDocument document = (GraphDocument) getDocument();
    VisualGraphView visualGraph = document.getGraphPanel().getVisualGraph();
    CompositeHierarchy hierarchy = visualGraph.getSelectionHierarchy(0);
    // The finally block makes sure journalPostAction runs even if a move throws, so the journal
    // bracket is always closed.
    visualGraph.journalPreAction();
    try {
      for (CompositeHierarchyIterator i = hierarchy.iterator(); i.hasNext();) {
        final CompositeHierarchyPath path = (CompositeHierarchyPath)i.next();
        // Only the last composite of each path is moved; the composites above it in the path are
        // left in place.
        visualGraph.moveBackward(path.getLastPathComposite());
      }
      // The selection is cleared inside the bracket, so the deselection belongs to the same
      // journaled action.
      visualGraph.unselectAll();
    }
    finally {
      visualGraph.journalPostAction();
    }
    getApplicationFrame().updateStatus(this, null);

  }
}
