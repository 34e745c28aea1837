package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyIterator;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.graph.view.VisualEdgeComposite;
import com.fensanix.graph.view.VisualNodeComposite;
import com.fensanix.graph.view.VisualSubgraphComposite;

import java.util.ArrayList;
import java.util.List;

/**
 * This abstract command is the base class for all commands operating on a node selection.
 */
public abstract class GraphDocumentSelectionCommand extends EditGraphDocumentCommand {

    /**
     * Constructs a command with given application frame and name.
     *
     * @param applicationFrame The application frame to which this command will
     * be applied.
     * @param name The name of this command.
     */
    public GraphDocumentSelectionCommand(ApplicationFrame applicationFrame, String name) {
        super(applicationFrame, name);
    }

    /**
     * Adds the need for a selected node, edge or subgraph to the inherited checks.
     */
    public boolean isEnabled() {
        if(!super.isEnabled()) {
            return false;
        }
        // check if selection exists
        return hasSelection();
    }
    
    /**
     * Returns true if this command has a selection.
     * @return True if a selection exists, otherwise false.
     */
    protected boolean hasSelection() {
        // Only selection hierarchy 0 is examined. Only the last composite of each path counts, and
        // only when it is an edge, node or subgraph.
        CompositeHierarchy compositeHierarchy = getVisualGraphView().getSelectionHierarchy(0);
        CompositeHierarchyIterator i = compositeHierarchy.iterator();
        while(i.hasNext()) {
            CompositeHierarchyPath path = (CompositeHierarchyPath)i.next();
            BaseComposite iComposite = (BaseComposite)path.getLastPathComposite();
            if(iComposite instanceof VisualEdgeComposite ||
               iComposite instanceof VisualNodeComposite ||
               iComposite instanceof VisualSubgraphComposite ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the selection of the visual graph view associated with this command.
     *
     *
     * @return The selection of the visual graph view associated with this command.
     */
    protected List getSelection() {
        // Returns null when there is no visual graph view. Otherwise it returns a new list using
        // the same filter as hasSelection, in hierarchy iteration order, possibly empty.
        if(this.getVisualGraphView() != null) {
            CompositeHierarchy sh = getVisualGraphView().getSelectionHierarchy(0);
            List selection = new ArrayList(sh.size());
            for(CompositeHierarchyIterator i = sh.iterator(); i.hasNext();) {
                final CompositeHierarchyPath path = (CompositeHierarchyPath)i.next();
                final Object iComposite = path.getLastPathComposite();
                if(iComposite instanceof VisualEdgeComposite ||
                   iComposite instanceof VisualNodeComposite ||
                   iComposite instanceof VisualSubgraphComposite ) {
                    selection.add(iComposite);
                }
            }
            return selection;
        }
        return null;
    }
}
