/* Stand-in for the framework type com.fensanix.graph.view.VisualNode: a node (box, ellipse, text, table, image...) with its composite, model element and visual ports. */
package com.fensanix.graph.view;

import com.fensanix.composite.Composite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of a visual graph.
 */
public class VisualNode extends VisualGraphObject {
    private List visualPorts = new ArrayList();

    /**
     * Creates a node with the given geometry ("Table" makes a 3x3 table) at (0,0), 80x50.
     */
    public VisualNode(String geometryName) {
        super(null, geometryName);
        composite = "Table".equals(geometryName) ? (Composite)new TableComposite(this, 3, 3) : new VisualNodeComposite(this);
        composite.setSize(new com.fensanix.graphics.Size(80, 50));
    }

    /**
     * Creates a node around a given composite (for subclasses).
     */
    protected VisualNode(VisualNodeComposite composite, String geometryName) {
        super(composite, geometryName);
    }

    protected VisualGraphObject newInstance() {
        return new VisualNode(getGeometryName());
    }

    protected void copyFrom(VisualGraphObject other) {
        super.copyFrom(other);
        visualPorts = new ArrayList();
        for (Iterator it = ((VisualNode)other).visualPorts.iterator(); it.hasNext();) {
            VisualPort p = (VisualPort)it.next();
            visualPorts.add(new VisualPort(this, p.getDenotation(), p.getDepth(), p.getPort()));
        }
    }

    /** @return the composite (a VisualNodeComposite). */
    public Composite getComposite() {
        return (Composite)composite;
    }

    /**
     * Places the node in the box from (left, top) to (right, bottom).
     */
    public void layout(int left, int top, int right, int bottom) {
        getComposite().setBoundingBox(left, right, top, bottom);
    }

    /** @return the visual ports (VisualPort). */
    public List getVisualPorts() {
        return new ArrayList(visualPorts);
    }

    /** Replaces the visual ports. */
    public void setVisualPorts(List ports) {
        visualPorts = new ArrayList(ports);
        for (Iterator it = visualPorts.iterator(); it.hasNext();) {
            ((VisualPort)it.next()).setVisualNode(this);
        }
    }
}
