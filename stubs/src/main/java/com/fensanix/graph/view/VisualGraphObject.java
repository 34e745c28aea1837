/* Stand-in for the framework type com.fensanix.graph.view.VisualGraphObject: base of nodes, edges and subgraphs: composite, model element (attributes), label, style, geometry and pool element name, parent container. */
package com.fensanix.graph.view;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.style.StyleItem;
import com.fensanix.composite.style.StyleItemApplyException;
import com.fensanix.composite.style.StyleItemInfo;
import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.composite.style.StyleService;
import com.fensanix.composite.geometry.Geometry;
import com.fensanix.composite.geometry.GeometryPool;
import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeSet;

/**
 * One object of a visual graph.
 */
public abstract class VisualGraphObject implements AttributableOnSet {
    /** The drawn part. */
    protected BaseComposite composite;
    /** The model element (attributes, ports). */
    protected UnnamedVisualNode_getNode element = new UnnamedVisualNode_getNode();
    private String label = "";
    private String elementName;
    private String geometryName;
    private VisualGraphObjectContainer parent;

    /**
     * Creates an object around its composite; the composite's owner is set to this object.
     */
    protected VisualGraphObject(BaseComposite composite, String geometryName) {
        this.composite = composite;
        this.geometryName = geometryName;
    }

    /**
     * @return a copy (a VisualNode, VisualEdge or VisualSubgraph with its children) that belongs to no container.
     * A copied edge keeps the ends of the original.
     */
    public Object deepCopy() {
        return VisualGraphObjects.copy(java.util.Collections.singletonList(this), false).get(0);
    }

    /**
     * Creates an empty object of the same class; deepCopy fills it through copyFrom.
     */
    protected abstract VisualGraphObject newInstance();

    /**
     * Copies label, names, style, geometry and attributes of another object into this one.
     */
    protected void copyFrom(VisualGraphObject other) {
        composite.copyFrom(other.composite);
        element = other.element.deepCopy();
        label = other.label;
        elementName = other.elementName;
        geometryName = other.geometryName;
    }

    /** @return the drawn part. */
    public BaseComposite getBaseComposite() {
        return composite;
    }

    /** @return the container holding this object, or null. */
    public VisualGraphObjectContainer getParentContainer() {
        return parent;
    }

    /** Sets the container (called by the containers). */
    void setParentContainer(VisualGraphObjectContainer parent) {
        this.parent = parent;
    }

    /** Tells the views on the graph holding this object (if any) that it changed. */
    void changed() {
        VisualGraphObjectContainer c = parent;
        while (c instanceof VisualGraphObject) {
            c = ((VisualGraphObject)c).getParentContainer();
        }
        if (c instanceof VisualGraphRoot) {
            ((VisualGraphRoot)c).changed();
        }
    }

    /** @return the label text, never null. */
    public String getLabel() {
        return label;
    }

    /** Sets the label text. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    /** @return the name of the pool element this object was made from, or null. */
    public String getElementName() {
        return elementName;
    }

    /** Sets the pool element name. */
    public void setElementName(String name) {
        elementName = name;
    }

    /** @return the geometry name (see GeometryPool). */
    public String getGeometryName() {
        return geometryName;
    }

    /** Sets the geometry name. */
    public void setGeometryName(String name) {
        geometryName = name;
    }

    /** @return the pooled geometry, or null. */
    public Geometry getGeometry() {
        return GeometryPool.get(geometryName);
    }

    /**
     * @return the name of the style item applied to the frame, or "Default".
     */
    public String getStyleName() {
        StyleItemInfo info = (StyleItemInfo)composite.getFrame().getInfoValue("style");
        return info == null || info.styleitem == null ? "Default" : info.styleitem.getName();
    }

    /**
     * Applies the style item of that name to the frame. An unknown name is kept as the name only,
     * and the object is drawn with the "Default" formats.
     */
    public void setStyleName(String name) {
        StyleItem item = StyleItemPool.get(name);
        try {
            StyleService.applyItemtoPrimitive(composite.getFrame(), item);
        } catch (StyleItemApplyException e) {
            composite.getFrame().addInfoValue("style", new StyleItemInfo(new StyleItem(name, null, null)));
            composite.getFrame().setPaint(null);
            composite.getFrame().setStroke(null);
        }
    }

    /** @return the model element (attributes and ports). */
    public UnnamedVisualNode_getNode getNode() {
        return element;
    }

    /** @return the attributes of the model element, or null. */
    public AttributeSet getAttributes() {
        return element.getAttributes();
    }

    /** Sets the attributes of the model element. */
    public void setAttributes(AttributeSet attributes) {
        element.setAttributes(attributes);
    }

    /** @return the attributes (as an AttributableOnSet); an object without any gets an empty set here. */
    public AttributeSet getAttributesTree() {
        if (element.getAttributes() == null) {
            element.setAttributes(AttributeFactory.newInstance().newAttributeSet());
        }
        return element.getAttributes();
    }

    public String toString() {
        return getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + "[" + elementName + ", \"" + label + "\", "
            + composite.getBoundingBox() + "]";
    }
}
