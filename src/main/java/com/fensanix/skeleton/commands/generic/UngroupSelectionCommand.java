/*
 * Unfolds the selected group on the graph view. isEnabled allows this only for a single selected
 * subgraph group that holds visual nodes. It checks that the level-1 selection hierarchy has
 * exactly one path. The last element of that path must be a CompositeGroup that is also a
 * VisualSubgraphComposite, and its subgraph must have a nonzero visual node count.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.CompositeGroup;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.graph.view.VisualSubgraphComposite;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.skeleton.commands.GraphDocumentSelectionCommand;

public final class UngroupSelectionCommand extends GraphDocumentSelectionCommand {
    public UngroupSelectionCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload) {
        super.perform(payload);
        GraphDocument doc = (GraphDocument) getDocument();
        VisualGraphView vgv = doc.getGraphPanel().getVisualGraph();
        // The view unfolds whatever is currently selected; perform does not re-run the isEnabled
        // checks.
        vgv.unfoldSelection();
        getApplicationFrame().updateStatus(this, doc);
    }

    /*
     * (non-Javadoc)
     * 
     * @see GraphDocumentSelectionCommand#isEnabled()
     */
    public boolean isEnabled() {
        boolean enabled = super.isEnabled();
        if (enabled) {
            GraphDocument doc = (GraphDocument) getDocument();
            VisualGraphView vgv = doc.getGraphPanel().getVisualGraph();
            CompositeHierarchy hierarchy = vgv
                    .getSelectionHierarchy(1);
            final int size = hierarchy.size();
            // Exactly one path is needed; two selected groups, or none, disable ungrouping.
            enabled = enabled && size == 1;
            if (size == 1) {
                CompositeHierarchyPath path = hierarchy.getHierarchyPathAt(0);
                // A selected element that is not a group disables ungrouping.
                if (!(path.getLastPathComposite() instanceof CompositeGroup)) {
                    enabled = false;
                } else {
                    CompositeGroup group = (CompositeGroup) path
                            .getLastPathComposite();
                    // A group that is not a subgraph composite cannot be ungrouped here.
                    if (!(group instanceof VisualSubgraphComposite)) {
                        enabled = false;
                    } else {
                        VisualSubgraphComposite vsgc = (VisualSubgraphComposite) group;
                        VisualSubgraph vsg = vsgc.getVisualSubgraph();
                        // A subgraph with zero visual nodes disables ungrouping.
                        enabled = vsg.getVisualNodeCount() != 0;
                    }
                }
            } else {
                enabled = false;
            }
        }
        return enabled;
    }
}
