/* Stand-in for the framework class com.fensanix.composite.CompositeViewOperations: gathers the composites of a view, selects all or none, pauses change events. */
package com.fensanix.composite;

import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Operations over all composites of a view.
 */
public class CompositeViewOperations {
    /**
     * Appends the composite of every object of the view (all depths) to the list; an edge's label comes through its line.
     */
    public static void gatherComposites(VisualGraphView view, ArrayList list) {
        for (Iterator it = view.getAllVisualGraphObjects().iterator(); it.hasNext();) {
            list.add(((VisualGraphObject)it.next()).getBaseComposite());
        }
    }

    /**
     * Stops the view's change events and returns what is needed to restore them.
     */
    public static Map recursiveEventDisable_SelectionChange(VisualGraphView view) {
        Map handle = new HashMap();
        handle.put("enabled", Boolean.valueOf(view.isRepaintManagerEnabled()));
        view.disableRepaintManager();
        return handle;
    }

    /**
     * Restores the change events stopped by recursiveEventDisable_SelectionChange (firing one if they are back on).
     */
    public static void recursiveEventEnable_SelectionChange(VisualGraphView view, Map handle) {
        if (Boolean.TRUE.equals(handle.get("enabled"))) {
            view.enableRepaintManager();
        }
    }

    /**
     * Selects or unselects every object of the view.
     */
    public static void recursiveSelection(VisualGraphView view, boolean selected) {
        if (selected) {
            view.setSelection(view.getAllVisualGraphObjects());
        } else {
            view.unselectAll();
        }
    }
}
