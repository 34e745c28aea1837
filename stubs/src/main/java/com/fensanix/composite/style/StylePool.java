/* Stand-in for the framework class com.fensanix.composite.style.StylePool: the style descriptors by name. */
package com.fensanix.composite.style;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static pool of StyleDescriptors.
 */
public class StylePool {
    private static final Map descriptors = new TreeMap();

    /**
     * Prints every descriptor name.
     */
    public static void dump(PrintStream out) {
        out.println("StylePool: " + descriptors.size() + " descriptors");
        for (Iterator it = descriptors.keySet().iterator(); it.hasNext();) {
            out.println("  " + it.next());
        }
    }

    /** @return the StyleDescriptor, or null. */
    public static Object get(String name) {
        return name == null ? null : descriptors.get(name);
    }

    /** Pools a descriptor under its name. */
    public static void pool(StyleDescriptor d) {
        descriptors.put(d.getName(), d);
    }

    /** @return the names, sorted. */
    public static Collection names() {
        return new ArrayList(descriptors.keySet());
    }
}
