/* Stand-in for the framework type com.fensanix.composite.util.CompositeHierarchyIterator: an Iterator over CompositeHierarchyPaths. */
package com.fensanix.composite.util;

import java.util.Iterator;

/**
 * Iterator whose next() gives paths.
 */
public interface CompositeHierarchyIterator extends Iterator {
    /** @return the next path. */
    CompositeHierarchyPath next();
}
