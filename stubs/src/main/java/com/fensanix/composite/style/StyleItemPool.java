/* Stand-in for the framework class com.fensanix.composite.style.StyleItemPool: the style items by name ("Default" is required). */
package com.fensanix.composite.style;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static pool of StyleItems.
 */
public class StyleItemPool {
    private static final Map items = new TreeMap();

    /** @return the item, or null. */
    public static StyleItem get(String name) {
        return name == null ? null : (StyleItem)items.get(name);
    }

    /** @return the names, sorted. */
    public static Collection names() {
        return new ArrayList(items.keySet());
    }

    /** Pools an item under its name (replacing one of the same name). */
    public static void pool(StyleItem item) {
        items.put(item.getName(), item);
    }

    /** Removes an item. */
    public static void remove(String name) {
        items.remove(name);
    }
}
