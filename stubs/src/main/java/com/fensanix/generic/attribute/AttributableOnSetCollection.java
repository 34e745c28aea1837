/* Stand-in for the framework class com.fensanix.generic.attribute.AttributableOnSetCollection: several AttributableOnSets edited together through the first one's tree. */
package com.fensanix.generic.attribute;

import com.fensanix.generic.util.AttributeOperations;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Several AttributableOnSets edited together: the editor works on the tree of the first
 * member, and applyToAll() copies its values into the trees of the others.
 */
public class AttributableOnSetCollection implements AttributableOnSet {

    private final ArrayList members = new ArrayList();

    /**
     * Makes an empty collection.
     */
    public AttributableOnSetCollection() {
    }

    /**
     * Adds a member.
     *
     * @param attributable an AttributableOnSet (a graph object or the graph panel's attributable)
     * @throws ClassCastException if it is no AttributableOnSet
     */
    public void addAttributableOnSet(Object attributable) {
        members.add((AttributableOnSet) attributable);
    }

    /**
     * Returns the live tree of the first member.
     *
     * @return the set, or an empty set when the collection is empty
     */
    public AttributeSet getAttributesTree() {
        if (members.isEmpty()) {
            return new AttributeSet();
        }
        return ((AttributableOnSet) members.get(0)).getAttributesTree();
    }

    /**
     * Copies the values of the first member's tree into the trees of the other members,
     * for the attributes those trees already have.
     */
    public void applyToAll() {
        AttributeSet source = getAttributesTree();
        for (Iterator iter = members.iterator(); iter.hasNext();) {
            AttributeSet target = ((AttributableOnSet) iter.next()).getAttributesTree();
            if (target != source) {
                try {
                    AttributeOperations.updateAttributes(target, source, false);
                } catch (Exception e) {
                    // a member that rejects a value keeps its own value
                }
            }
        }
    }
}
