/* Stand-in for the framework class com.fensanix.composite.geometry.GeometryPool: the named geometries loaded at start. */
package com.fensanix.composite.geometry;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static pool of geometries by name.
 */
public class GeometryPool {
    private static final Map geometries = new TreeMap();

    /**
     * Prints every geometry.
     */
    public static void dump(PrintStream out) {
        out.println("GeometryPool: " + geometries.size() + " geometries");
        for (Iterator it = geometries.values().iterator(); it.hasNext();) {
            out.println("  " + it.next());
        }
    }

    /** Pools a geometry under its name. */
    public static void pool(Geometry g) {
        geometries.put(g.getName(), g);
    }

    /** @return the geometry, or null. */
    public static Geometry get(String name) {
        return name == null ? null : (Geometry)geometries.get(name);
    }

    /** @return the pooled names, sorted. */
    public static Collection names() {
        return new ArrayList(geometries.keySet());
    }
}
