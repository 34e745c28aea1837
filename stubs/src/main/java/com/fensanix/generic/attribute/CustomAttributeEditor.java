/* Stand-in for the framework interface com.fensanix.generic.attribute.CustomAttributeEditor: marker type for the editor of a custom attribute. */
package com.fensanix.generic.attribute;

/**
 * The editor of a custom attribute; an attribute without one is edited by the default editor
 * for its value type.
 */
public interface CustomAttributeEditor {
}
