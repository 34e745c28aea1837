/* Stand-in for the framework class com.fensanix.generic.attribute.AttributeSet: attributes with unique names, kept in insertion order. */
package com.fensanix.generic.attribute;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Attributes with unique names, kept in the order they were first added.
 */
public class AttributeSet implements Cloneable {

    private LinkedHashMap attributes = new LinkedHashMap();

    /**
     * Makes an empty set; AttributeFactory.newAttributeSet() does the same.
     */
    public AttributeSet() {
    }

    /**
     * Adds the attribute; one of the same name is replaced in its place.
     *
     * @param attribute the attribute
     */
    public void add(Attribute attribute) {
        attributes.put(attribute.getName(), attribute);
    }

    /**
     * Returns the attribute of that name.
     *
     * @param name the name
     * @return the attribute or null
     */
    public Attribute get(String name) {
        return (Attribute) attributes.get(name);
    }

    /**
     * Removes the attribute of that name.
     *
     * @param name the name
     * @return the removed attribute or null
     */
    public Attribute remove(String name) {
        return (Attribute) attributes.remove(name);
    }

    /**
     * Iterates the attributes in order; remove() is supported.
     *
     * @return iterator over Attribute objects
     */
    public Iterator iterator() {
        return attributes.values().iterator();
    }

    /**
     * Returns the number of attributes.
     *
     * @return the size
     */
    public int size() {
        return attributes.size();
    }

    /**
     * Returns the value of the attribute of that name.
     *
     * @param name the name
     * @return the value or null if there is no such attribute
     */
    public Object getValue(String name) {
        Attribute attribute = get(name);
        return attribute == null ? null : attribute.getValue();
    }

    /**
     * Sets the value of the attribute of that name, adding a new attribute if there is none.
     *
     * @param name  the name
     * @param value the value (see AttributeFactory.newAttribute)
     * @throws IllegalArgumentException if the value is rejected
     */
    public void put(String name, Object value) {
        try {
            Attribute attribute = get(name);
            if (attribute == null) {
                add(AttributeFactory.newInstance().newAttribute(name, value));
            } else {
                attribute.setValue(value);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Returns a deep copy: every attribute is cloned, nested sets and lists too.
     *
     * @return the copy, an AttributeSet
     * @throws IllegalStateException if an attribute refuses to be cloned
     */
    public Object clone() {
        try {
            AttributeSet copy = (AttributeSet) super.clone();
            copy.attributes = new LinkedHashMap();
            for (Iterator iter = attributes.entrySet().iterator(); iter.hasNext();) {
                Map.Entry entry = (Map.Entry) iter.next();
                copy.attributes.put(entry.getKey(), ((Attribute) entry.getValue()).clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    public String toString() {
        return attributes.values().toString();
    }
}
