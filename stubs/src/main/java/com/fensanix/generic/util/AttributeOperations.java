/* Stand-in for the framework class com.fensanix.generic.util.AttributeOperations: lookups, merging, paths and flattening on attribute sets and lists. */
package com.fensanix.generic.util;

import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.attribute.CustomAttribute;
import com.fensanix.generic.attribute.IllegalAttributeException;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.constraint.ConstraintViolationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Lookups, merging, paths and flattening on attribute sets and lists.
 */
public class AttributeOperations {

    private AttributeOperations() {
    }

    /**
     * Nests the attribute in sets named by the path: "ASubSet:BSubSet" gives a set holding
     * "ASubSet", holding "BSubSet", holding the attribute.
     *
     * @param path      set names separated by ":"
     * @param attribute the innermost attribute
     * @return the outermost AttributeSet
     */
    public static Object createAttributeSetPath(String path, CustomAttribute attribute) {
        AttributeSet inner = new AttributeSet();
        inner.add(attribute);
        String[] names = path.split(":");
        for (int i = names.length - 1; i >= 0; i--) {
            AttributeSet outer = new AttributeSet();
            outer.put(names[i], inner);
            inner = outer;
        }
        return inner;
    }

    /**
     * Lists the attributes of the set and its nested sets under their path names, e.g.
     * "Group/Check". The returned attributes are new ones that share the values.
     *
     * @param set         the set
     * @param includeSets true to list the nested-set attributes themselves too
     * @param separator   put between path parts
     * @return collection of Attribute
     */
    public static Collection flattenStructure(AttributeSet set, boolean includeSets, String separator) {
        ArrayList result = new ArrayList();
        flatten(set, includeSets, separator, "", result);
        return result;
    }

    private static void flatten(AttributeSet set, boolean includeSets, String separator,
            String prefix, Collection result) {
        for (Iterator iter = set.iterator(); iter.hasNext();) {
            Attribute attribute = (Attribute) iter.next();
            String path = prefix + attribute.getName();
            boolean nested = attribute.getValue() instanceof AttributeSet;
            if (!nested || includeSets) {
                try {
                    result.add(AttributeFactory.newInstance().newAttribute(path, attribute.getValue()));
                } catch (Exception e) {
                    throw new IllegalArgumentException(e.getMessage());
                }
            }
            if (nested) {
                flatten((AttributeSet) attribute.getValue(), includeSets, separator,
                        path + separator, result);
            }
        }
    }

    /**
     * Returns the value of the attribute of that name in the set.
     *
     * @param set  the set
     * @param name the name
     * @return the value or null
     */
    public static Object getFirstValueInList(AttributeSet set, String name) {
        return set.getValue(name);
    }

    /**
     * Returns the value of the first attribute of that name in the list.
     *
     * @param list the list
     * @param name the name
     * @return the value or null
     */
    public static Object getFirstValueInList(AttributeList list, String name) {
        Iterator iter = list.get(name);
        return iter.hasNext() ? ((Attribute) iter.next()).getValue() : null;
    }

    /**
     * Returns the value of the first attribute of that name in the list; when there is none and
     * deep is true, the nested lists and sets are searched depth-first.
     *
     * @param list the list
     * @param name the name
     * @param deep true to search nested lists and sets
     * @return the value or null
     */
    public static Object getFirstValueInList(AttributeList list, String name, boolean deep) {
        Object value = getFirstValueInList(list, name);
        if (value == null && deep) {
            value = findDeep(list.iterator(), name);
        }
        return value;
    }

    private static Object findDeep(Iterator attributes, String name) {
        while (attributes.hasNext()) {
            Object value = ((Attribute) attributes.next()).getValue();
            Object found = null;
            if (value instanceof AttributeList) {
                found = getFirstValueInList((AttributeList) value, name, true);
            } else if (value instanceof AttributeSet) {
                AttributeSet set = (AttributeSet) value;
                found = set.getValue(name);
                if (found == null) {
                    found = findDeep(set.iterator(), name);
                }
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Merges the source into the target set. For each source attribute: nested sets present on
     * both sides are merged recursively; an attribute present in the target gets a copy of the
     * source value; a missing one is added as a clone when addMissing is true.
     *
     * @param target     the set to change
     * @param source     an AttributeSet or a single Attribute
     * @param addMissing true to add attributes the target lacks
     * @throws IllegalAttributeException if the source is neither a set nor an attribute
     * @throws IllegalValueException if a target attribute rejects the value
     * @throws ConstraintViolationException if a target constraint rejects the value
     * @throws CloneNotSupportedException if an attribute cannot be copied
     */
    public static void updateAttributes(AttributeSet target, Object source, boolean addMissing)
            throws IllegalAttributeException, IllegalValueException, ConstraintViolationException,
            CloneNotSupportedException {
        Iterator iter;
        if (source instanceof AttributeSet) {
            iter = ((AttributeSet) source).iterator();
        } else if (source instanceof Attribute) {
            ArrayList single = new ArrayList();
            single.add(source);
            iter = single.iterator();
        } else {
            throw new IllegalAttributeException("Cannot merge " + source + " into an attribute set");
        }
        while (iter.hasNext()) {
            Attribute attribute = (Attribute) iter.next();
            Attribute existing = target.get(attribute.getName());
            if (existing == null) {
                if (addMissing) {
                    target.add((Attribute) attribute.clone());
                }
            } else if (existing.getValue() instanceof AttributeSet
                    && attribute.getValue() instanceof AttributeSet) {
                updateAttributes((AttributeSet) existing.getValue(), attribute.getValue(), addMissing);
            } else {
                Object value = attribute.getValue();
                if (value instanceof AttributeSet) {
                    value = ((AttributeSet) value).clone();
                } else if (value instanceof AttributeList) {
                    value = ((AttributeList) value).clone();
                }
                if (!value.equals(existing.getValue())) {
                    existing.setValue(value);
                }
            }
        }
    }
}
