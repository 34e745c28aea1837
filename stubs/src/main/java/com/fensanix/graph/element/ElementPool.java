/* Stand-in for the framework class com.fensanix.graph.element.ElementPool: the element prototypes (nodes, edges, tables, groups) by name, and the default edge geometry and style. */
package com.fensanix.graph.element;

import com.fensanix.graph.view.VisualGraphObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static pool of element prototypes. Callers deepCopy() what they get.
 */
public class ElementPool {
    private static final Map elements = new LinkedHashMap();
    private static String defaultEdgeGeometry = "Dynamic";
    private static String defaultEdgeStyle = "Default";

    /** @return the prototype, or null. */
    public static VisualGraphObject get(String name) {
        return (VisualGraphObject)elements.get(name);
    }

    /** Pools a prototype under a name (replacing one of that name). */
    public static void pool(String name, VisualGraphObject prototype) {
        prototype.setElementName(name);
        elements.put(name, prototype);
    }

    /** @return the names, in loading order. */
    public static Collection names() {
        return new ArrayList(elements.keySet());
    }

    /** @return the geometry name new edges get. */
    public static Object getDefaultVisualEdgeGeometry() {
        return defaultEdgeGeometry;
    }

    /** @return the style name new edges get. */
    public static Object getDefaultVisualEdgeStyle() {
        return defaultEdgeStyle;
    }

    /** Sets the geometry and style names new edges get. */
    public static void setDefaultVisualEdge(String geometry, String style) {
        defaultEdgeGeometry = geometry;
        defaultEdgeStyle = style;
    }
}
