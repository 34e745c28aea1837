/* Stand-in for the framework type com.fensanix.composite.util.CompositeHierarchyPath: the chain of composites from the top level down to one composite. */
package com.fensanix.composite.util;

import com.fensanix.composite.BaseComposite;

import java.util.ArrayList;
import java.util.List;

/**
 * A path of composites, outermost first.
 */
public class CompositeHierarchyPath {
    private List composites;

    /**
     * Creates a path from a list of BaseComposites, outermost first.
     */
    public CompositeHierarchyPath(List composites) {
        this.composites = new ArrayList(composites);
    }

    /** @return the innermost composite. */
    public BaseComposite getLastPathComposite() {
        return (BaseComposite)composites.get(composites.size() - 1);
    }
}
