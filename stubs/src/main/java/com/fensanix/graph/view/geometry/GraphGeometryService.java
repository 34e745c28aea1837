/* Stand-in for the framework class com.fensanix.graph.view.geometry.GraphGeometryService: reads basics/geometry.xml into the GeometryPool. */
package com.fensanix.graph.view.geometry;

import com.fensanix.composite.geometry.Geometry;
import com.fensanix.composite.geometry.GeometryPool;
import com.fensanix.composite.util.XmlResource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads geometry definitions: {@code <geometries><geometry name shape [routing] [arrow] [width] [height]/>...</geometries>}.
 */
public class GraphGeometryService {
    /**
     * Reads the geometries from a resource relative to the class (or a file when the class is null) and pools them.
     */
    public static void loadGeometriesFromResource(String name, Class anchor) throws Exception {
        Document doc = XmlResource.read(name, anchor);
        NodeList list = doc.getElementsByTagName("geometry");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element)list.item(i);
            GeometryPool.pool(new Geometry(e.getAttribute("name"), XmlResource.get(e, "shape", "rectangle"),
                XmlResource.get(e, "routing", null), "true".equals(e.getAttribute("arrow")),
                XmlResource.getInt(e, "width", 80), XmlResource.getInt(e, "height", 50)));
        }
    }
}
