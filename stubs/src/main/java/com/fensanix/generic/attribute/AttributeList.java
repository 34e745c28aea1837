/* Stand-in for the framework class com.fensanix.generic.attribute.AttributeList: an ordered list of attributes whose names may repeat. */
package com.fensanix.generic.attribute;

import com.fensanix.generic.constraint.ConstraintViolationException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An ordered list of attributes; several may have the same name.
 */
public class AttributeList implements Cloneable {

    private ArrayList attributes = new ArrayList();

    /**
     * Makes an empty list; AttributeFactory.newAttributeList() does the same.
     */
    public AttributeList() {
    }

    /**
     * Appends the attribute.
     *
     * @param attribute the attribute
     * @throws IllegalAttributeException if the attribute is null
     * @throws ConstraintViolationException declared for list kinds that check their entries;
     *         this list accepts any attribute
     */
    public void add(Attribute attribute) throws IllegalAttributeException, ConstraintViolationException {
        if (attribute == null) {
            throw new IllegalAttributeException("Cannot add null to an attribute list");
        }
        attributes.add(attribute);
    }

    /**
     * Iterates the attributes of that name, in list order.
     *
     * @param name the name
     * @return iterator over Attribute objects
     */
    public Iterator get(String name) {
        ArrayList found = new ArrayList();
        for (Iterator iter = attributes.iterator(); iter.hasNext();) {
            Attribute attribute = (Attribute) iter.next();
            if (attribute.getName().equals(name)) {
                found.add(attribute);
            }
        }
        return found.iterator();
    }

    /**
     * Iterates all attributes in order; remove() is supported.
     *
     * @return iterator over Attribute objects
     */
    public Iterator iterator() {
        return attributes.iterator();
    }

    /**
     * Returns a deep copy: every attribute is cloned, nested sets and lists too.
     *
     * @return the copy, an AttributeList
     * @throws IllegalStateException if an attribute refuses to be cloned
     */
    public Object clone() {
        try {
            AttributeList copy = (AttributeList) super.clone();
            copy.attributes = new ArrayList();
            for (Iterator iter = attributes.iterator(); iter.hasNext();) {
                copy.attributes.add(((Attribute) iter.next()).clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    public String toString() {
        return attributes.toString();
    }
}
