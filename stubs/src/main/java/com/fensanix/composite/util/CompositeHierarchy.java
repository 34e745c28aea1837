/* Stand-in for the framework type com.fensanix.composite.util.CompositeHierarchy: an ordered set of composite paths (e.g. the selection of a view). */
package com.fensanix.composite.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of CompositeHierarchyPaths.
 */
public class CompositeHierarchy {
    private List paths = new ArrayList();

    /** Appends a path. */
    public void add(CompositeHierarchyPath path) {
        paths.add(path);
    }

    /** @return the path at an index. */
    public CompositeHierarchyPath getHierarchyPathAt(int index) {
        return (CompositeHierarchyPath)paths.get(index);
    }

    /** @return an iterator over the paths. */
    public CompositeHierarchyIterator iterator() {
        final Iterator it = paths.iterator();
        return new CompositeHierarchyIterator() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public CompositeHierarchyPath next() {
                return (CompositeHierarchyPath)it.next();
            }

            public void remove() {
                throw new UnsupportedOperationException("read-only");
            }
        };
    }

    /** @return the number of paths. */
    public int size() {
        return paths.size();
    }
}
