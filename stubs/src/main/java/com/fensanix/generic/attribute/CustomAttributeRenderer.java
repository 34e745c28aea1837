/* Stand-in for the framework class com.fensanix.generic.attribute.CustomAttributeRenderer: shows the value of a custom attribute in a component. */
package com.fensanix.generic.attribute;

/**
 * Shows the value of a custom attribute in a component of its own.
 */
public abstract class CustomAttributeRenderer {

    /**
     * Makes a renderer.
     */
    public CustomAttributeRenderer() {
    }
}
