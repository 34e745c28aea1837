/* Stand-in for the framework class com.fensanix.graph.element.ElementService: reads element definition files (the attribute-list XML of XMLIOUtilities) into the ElementPool, with their locations of geometry, style and rule files. */
package com.fensanix.graph.element;

import com.fensanix.composite.defaultimpl.table.CompositeTableModel;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.generic.persistence.XMLIOUtilities;
import com.fensanix.graph.view.VisualEdge;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.graph.view.TableComposite;
import com.fensanix.graphics.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Element definitions. A file is an attribute list ({@code <list>}) holding:
 * <ul>
 * <li>{@code <set name="Element">} with Name, Type (Node, Edge, Table, Subgraph), Geometry, Style, Width, Height (Integer),
 * Label, for tables Rows and Columns (Integer), for subgraphs NodeLayoutContext and EdgeLayoutContext, and an optional
 * set "Attributes" that becomes the element's attributes;</li>
 * <li>optionally {@code <set name="Defaults">} with EdgeGeometry and EdgeStyle;</li>
 * <li>in user element files {@code <set name="Locations">} with lists Geometries, Styles (required) and Rules
 * (optional) of URL attributes (paths relative to the file).</li>
 * </ul>
 */
public class ElementService {
    /**
     * Where the geometry, style and rule files of an element file are.
     */
    public static interface Locations {
        /** @return the geometry file paths. */
        String[] getGeometryURLs();

        /** @return the rule file paths, or null. */
        String[] getRuleURLs();

        /** @return the style file paths. */
        String[] getStyleURLs();
    }

    /**
     * @return whether the element file has a Locations set.
     */
    public static boolean checkLocationsTag(String path) throws ReadException {
        return locationsSet(XMLIOUtilities.readXMLFile(new File(path))) != null;
    }

    /**
     * @return the locations of an element file (paths resolved against its folder), or null when the Locations set
     * lacks geometries or styles.
     */
    public static ElementService.Locations getLocations(String path) throws ReadException {
        AttributeSet set = locationsSet(XMLIOUtilities.readXMLFile(new File(path)));
        if (set == null) {
            return null;
        }
        File dir = new File(path).getAbsoluteFile().getParentFile();
        final String[] geometries = urls(set, "Geometries", dir);
        final String[] styles = urls(set, "Styles", dir);
        final String[] rules = urls(set, "Rules", dir);
        if (geometries == null || styles == null) {
            return null;
        }
        return new Locations() {
            public String[] getGeometryURLs() {
                return geometries;
            }

            public String[] getRuleURLs() {
                return rules;
            }

            public String[] getStyleURLs() {
                return styles;
            }
        };
    }

    private static AttributeSet locationsSet(AttributeList list) {
        Iterator it = list.get("Locations");
        return it.hasNext() ? (AttributeSet)((Attribute)it.next()).getValue() : null;
    }

    private static String[] urls(AttributeSet set, String name, File dir) {
        Attribute a = set.get(name);
        if (a == null) {
            return null;
        }
        List result = new ArrayList();
        for (Iterator it = ((AttributeList)a.getValue()).iterator(); it.hasNext();) {
            File f = new File(String.valueOf(((Attribute)it.next()).getValue()));
            result.add((f.isAbsolute() ? f : new File(dir, f.getPath())).getPath());
        }
        return (String[])result.toArray(new String[result.size()]);
    }

    /**
     * Pools every Element set of the list and takes over its Defaults.
     */
    public static void loadElementsFromAttributes(AttributeList list) {
        for (Iterator it = list.get("Defaults"); it.hasNext();) {
            AttributeSet d = (AttributeSet)((Attribute)it.next()).getValue();
            ElementPool.setDefaultVisualEdge(text(d, "EdgeGeometry", "Dynamic"), text(d, "EdgeStyle", "Default"));
        }
        for (Iterator it = list.get("Element"); it.hasNext();) {
            AttributeSet e = (AttributeSet)((Attribute)it.next()).getValue();
            ElementPool.pool(text(e, "Name", null), createElement(e));
        }
    }

    private static VisualGraphObject createElement(AttributeSet e) {
        String type = text(e, "Type", "Node");
        String geometry = text(e, "Geometry", null);
        VisualGraphObject o;
        if ("Edge".equals(type)) {
            o = new VisualEdge(geometry == null ? "Dynamic" : geometry);
        } else if ("Subgraph".equals(type)) {
            VisualSubgraph s = new VisualSubgraph();
            s.setNodeLayoutContext(text(e, "NodeLayoutContext", null));
            s.setEdgeLayoutContext(text(e, "EdgeLayoutContext", null));
            o = s;
        } else if ("Table".equals(type)) {
            o = new VisualNode("Table");
            ((TableComposite)o.getBaseComposite()).setModel(new CompositeTableModel(number(e, "Rows", 3), number(e, "Columns", 3)));
        } else {
            o = new VisualNode(geometry == null ? "Rectangle" : geometry);
        }
        if (geometry != null) {
            o.setGeometryName(geometry);
        }
        Size s = o.getBaseComposite().getSize();
        o.getBaseComposite().setSize(new Size(number(e, "Width", s.extensions[0]), number(e, "Height", s.extensions[1])));
        o.setStyleName(text(e, "Style", "Default"));
        o.setLabel(text(e, "Label", ""));
        Attribute attributes = e.get("Attributes");
        if (attributes != null) {
            o.setAttributes((AttributeSet)((AttributeSet)attributes.getValue()).clone());
        }
        return o;
    }

    private static String text(AttributeSet set, String name, String def) {
        Attribute a = set.get(name);
        return a == null ? def : String.valueOf(a.getValue());
    }

    private static int number(AttributeSet set, String name, int def) {
        Attribute a = set.get(name);
        return a == null ? def : Integer.parseInt(String.valueOf(a.getValue()).trim());
    }

    /**
     * Reads an element file given as a resource relative to the class (or a file path when the class is null).
     */
    public static void loadElementsFromResource(String name, Class anchor) throws ReadException {
        loadElementsFromAttributes(anchor == null ? XMLIOUtilities.readXMLFile(new File(name)) : XMLIOUtilities.readXMLFile(name, anchor));
    }
}
