/* Stand-in for the framework class com.fensanix.composite.coordinate.CoordinateSystemPool: remembers the coordinate systems made (weakly) for debug dumps. */
package com.fensanix.composite.coordinate;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The live coordinate systems.
 */
public class CoordinateSystemPool {
    private static final Map systems = new WeakHashMap();

    /** Registers a coordinate system. */
    static void register(CoordinateSystem cs) {
        systems.put(cs, Boolean.TRUE);
    }

    /**
     * Prints the live coordinate systems.
     */
    public static void dump(PrintStream out) {
        ArrayList list = new ArrayList(systems.keySet());
        out.println("CoordinateSystemPool: " + list.size() + " coordinate systems");
        for (Iterator it = list.iterator(); it.hasNext();) {
            out.println("  " + it.next());
        }
    }
}
