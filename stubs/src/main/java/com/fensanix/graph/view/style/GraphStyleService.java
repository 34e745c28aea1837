/* Stand-in for the framework class com.fensanix.graph.view.style.GraphStyleService: loads basics/styles.xml at start through StyleService. */
package com.fensanix.graph.view.style;

import com.fensanix.composite.style.StyleService;

/**
 * Start-up style loading.
 */
public class GraphStyleService {
    /**
     * Reads the styles of a resource relative to the class into the pools.
     */
    public static void loadStylesFromResource(String name, Class anchor) throws Exception {
        StyleService.loadStylesFromResource(name, anchor);
    }
}
