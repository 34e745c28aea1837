/*
 * Mirrors the backward command but calls moveForward on the last composite of each selected path.
 * The moves and the deselection run between journalPreAction and journalPostAction as one
 * journaled action, and the status is refreshed at the end.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyIterator;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphDocument;

public final class MoveForwardCommand extends GraphDocumentSelectionCommand {

  public MoveForwardCommand(final ApplicationFrame frame, final String title) {
    super(frame, title);
  }

  public void perform(final Object source)
  {
    super.perform(source);
    final GraphDocument document = (GraphDocument) getDocument();
    VisualGraphView visualGraph = document.getGraphPanel().getVisualGraph();
    CompositeHierarchy hierarchy = visualGraph.getSelectionHierarchy(0);
    // Because journalPostAction sits in a finally block, an exception from moveForward cannot
    // leave the journal bracket open.
    visualGraph.journalPreAction();
    try {
      for (CompositeHierarchyIterator i = hierarchy.iterator(); i.hasNext();) {
        final CompositeHierarchyPath path = (CompositeHierarchyPath)i.next();
        // Each path contributes only its last composite; its ancestors are not moved.
        visualGraph.moveForward(path.getLastPathComposite());
      }
      visualGraph.unselectAll();
    }
    finally {
      visualGraph.journalPostAction();
    }
    getApplicationFrame().updateStatus(this, null);
  }
}
