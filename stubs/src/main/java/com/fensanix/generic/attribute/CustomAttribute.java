/* Stand-in for the framework interface com.fensanix.generic.attribute.CustomAttribute: an attribute with its own value handling that can sit in an AttributeSet. */
package com.fensanix.generic.attribute;

/**
 * An attribute that keeps or computes its value itself (e.g. the visibility of a component)
 * and that can be put into an AttributeSet like any other attribute.
 */
public interface CustomAttribute extends Attribute {
}
