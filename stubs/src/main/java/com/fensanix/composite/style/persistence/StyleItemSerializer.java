/* Stand-in for the framework class com.fensanix.composite.style.persistence.StyleItemSerializer: writes a style item as the XML text StyleService reads. */
package com.fensanix.composite.style.persistence;

import com.fensanix.composite.style.StyleItem;
import com.fensanix.generic.persistence.SerializeException;

/**
 * Serializes a StyleItem to {@code <item name=".." descriptor=".." [geometry=".."]/>}.
 */
public class StyleItemSerializer {
    private StyleItem item;

    /**
     * Creates the serializer.
     */
    public StyleItemSerializer(StyleItem item) {
        this.item = item;
    }

    /**
     * @return the XML text of the item.
     */
    public String serialize() throws SerializeException {
        if (item == null || item.getName() == null) {
            throw new SerializeException("style item without name");
        }
        return "<item name=\"" + StyleDescriptorSerializer.escape(item.getName()) + "\" descriptor=\""
            + StyleDescriptorSerializer.escape(item.getDescriptorName()) + "\""
            + (item.getGeometryName() == null ? "" : " geometry=\"" + StyleDescriptorSerializer.escape(item.getGeometryName()) + "\"")
            + "/>";
    }
}
