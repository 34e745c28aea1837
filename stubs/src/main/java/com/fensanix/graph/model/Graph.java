/* Stand-in for the framework type com.fensanix.graph.model.Graph: the model of a document: its attributes, its model elements and the shared root container of visual objects; tells every view on it about changes. */
package com.fensanix.graph.model;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graph.view.UnnamedVisualNode_getNode;
import com.fensanix.graph.view.VisualGraphObjects;
import com.fensanix.graph.view.VisualGraphRoot;
import com.fensanix.graph.view.VisualGraphObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A graph: model nodes and the root of its visual objects. All views made on one graph show the same objects.
 */
public class Graph implements AttributableOnSet {
    private List nodes = new ArrayList();
    private AttributeSet attributes = AttributeFactory.newInstance().newAttributeSet();
    private VisualGraphRoot root = new VisualGraphRoot(this);
    private List listeners = new ArrayList();

    /**
     * Registers a model node (once).
     */
    public void addNode(UnnamedVisualNode_getNode node) {
        if (!nodes.contains(node)) {
            nodes.add(node);
        }
    }

    /** Unregisters a model node. */
    public void removeNode(UnnamedVisualNode_getNode node) {
        nodes.remove(node);
    }

    /** @return the graph's own attributes (e.g. custom attributes added with nothing selected). */
    public AttributeSet getAttributesTree() {
        return attributes;
    }

    /** @return the root container of the visual objects. */
    public VisualGraphRoot getRoot() {
        return root;
    }

    /**
     * @return a new graph with copies of all visual objects (edge ends remapped) and their model nodes.
     */
    public Graph deepCopy() {
        Graph g = new Graph();
        g.attributes = (AttributeSet)attributes.clone();
        List copies = VisualGraphObjects.copy(new ArrayList(root.getChildList()), false);
        for (Iterator it = copies.iterator(); it.hasNext();) {
            g.root.addVisualGraphObject((VisualGraphObject)it.next());
        }
        for (Iterator it = VisualGraphObjects.all(g.root).iterator(); it.hasNext();) {
            g.addNode(((VisualGraphObject)it.next()).getNode());
        }
        return g;
    }

    /** Adds a listener told after every change (each view on the graph listens). */
    public void addChangeListener(ChangeListener l) {
        listeners.add(l);
    }

    /** Tells every listener that the graph changed. */
    public void fireChanged() {
        ChangeEvent e = new ChangeEvent(this);
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((ChangeListener)it.next()).stateChanged(e);
        }
    }

    public String toString() {
        return "Graph[" + nodes.size() + " model nodes, " + root.getChildList().size() + " top-level objects]";
    }
}
