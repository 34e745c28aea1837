/* Stand-in for the framework class com.fensanix.composite.style.StyleItemInfo: the "style" info value of a primitive, naming the style item applied to it. */
package com.fensanix.composite.style;

/**
 * Which style item a primitive carries.
 */
public class StyleItemInfo {
    /** The applied item. */
    public StyleItem styleitem;

    /**
     * Creates the info.
     */
    public StyleItemInfo(StyleItem item) {
        styleitem = item;
    }
}
