/* Stand-in for the graph-model element behind a visual object (the type VisualNode.getNode() returns, never named by the skeleton): keeps its attributes and ports. */
package com.fensanix.graph.view;

import com.fensanix.generic.attribute.AttributeSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A model node or edge: attributes and ports.
 */
public class UnnamedVisualNode_getNode {
    private AttributeSet attributes;
    private List ports = new ArrayList();

    /** @return the attributes, or null. */
    public AttributeSet getAttributes() {
        return attributes;
    }

    /** Sets the attributes. */
    public void setAttributes(AttributeSet attributes) {
        this.attributes = attributes;
    }

    /** @return the ports (com.fensanix.graph.model.Port). */
    public Collection getPorts() {
        return new ArrayList(ports);
    }

    /** Replaces the ports. */
    public void setPorts(List ports) {
        this.ports = new ArrayList(ports);
    }

    /**
     * @return a copy with deep-copied attributes and the same ports.
     */
    public UnnamedVisualNode_getNode deepCopy() {
        UnnamedVisualNode_getNode n = new UnnamedVisualNode_getNode();
        n.attributes = attributes == null ? null : (AttributeSet)attributes.clone();
        n.ports = new ArrayList(ports);
        return n;
    }
}
