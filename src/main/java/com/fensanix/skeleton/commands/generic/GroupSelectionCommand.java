/*
 * Folds the selected nodes into a group on the graph view. isEnabled allows this in three steps,
 * each reached only when the one before it passes. First, the deep selection must hold more than
 * one visual node. Second, those nodes must share one parent container. Third, the level-1
 * selection hierarchy must end in more than one Composite. getSelectedNodes supplies the filtered
 * node list used by the first two checks.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.Composite;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyIterator;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.graph.view.VisualGraphObjectContainer;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.skeleton.commands.GraphDocumentSelectionCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GroupSelectionCommand
    extends GraphDocumentSelectionCommand
{
    public GroupSelectionCommand(ApplicationFrame applicationFrame, String id)
    {
        super(applicationFrame, id);
    }

    /*
     * (non-Javadoc)
     * 
     * @see Command#perform(java.lang.Object)
     */
    public void perform(Object payload)
    {
        super.perform(payload);
        GraphDocument doc = (GraphDocument) getDocument();
        VisualGraphView vgv = doc.getGraphPanel().getVisualGraph();
        // The view folds whatever is currently selected; perform does not re-run the isEnabled
        // checks.
        vgv.foldSelection();
        getApplicationFrame().updateStatus(this, doc);
    }

    /*
     * (non-Javadoc)
     * 
     * @see GraphDocumentSelectionCommand#isEnabled()
     */
    public boolean isEnabled()
    {
        boolean enabled = super.isEnabled();
        if (enabled)
        {
            List<VisualNode> selection = getSelectedNodes();
            // A selection with fewer than two nodes disables grouping.
            enabled = enabled && (selection.size() > 1);
            if(enabled) {
                final VisualNode firstNode 
                    = selection.get(0);
                final VisualGraphObjectContainer firstContainer
                    = firstNode.getParentContainer();
                // Parent containers are compared by identity against the first node's. For
                // example, nodes A and B at the root with C inside a subgraph disables grouping.
                for(int i = 1; i < selection.size(); i++) {
                    final VisualNode node = selection.get(i);
                    if(node.getParentContainer() != firstContainer) {
                        enabled = false;
                        break;
                    }
                }
            }
        }
        // The composite count runs only after the node checks pass.
        if(enabled) {
            final GraphDocument doc = (GraphDocument)getDocument();
            final VisualGraphView vgv = doc.getGraphPanel()
                .getVisualGraph();
            final CompositeHierarchy hierarchy
                = vgv.getSelectionHierarchy(1);
            int nr = 0;
            CompositeHierarchyIterator it = hierarchy.iterator();
            while (it.hasNext()) {
                CompositeHierarchyPath path = it.next();
                // Only paths whose last element is a Composite are counted.
                if(path.getLastPathComposite() instanceof Composite) {
                    nr++;
                }
            }
            enabled = nr > 1; //at least two composites are selected
        }
        return enabled;
    }

    /**
     * Builds a new list on each call, keeping only VisualNode entries of the deep selection in its
     * iteration order. Edges and other objects are dropped.
     */
    protected List<VisualNode> getSelectedNodes()
    {
        final ArrayList<VisualNode> result = new ArrayList<VisualNode>();
        final Collection deepSelection = VisualOperations
            .getDeepSelection(getGraphDocument().getGraphPanel().getVisualGraph());
        for (Object obj : deepSelection)
        {
            if (obj instanceof VisualNode)
            {
                result.add((VisualNode) obj);
            }
        }
        return result;
    }
}
