/* Stand-in for the framework class com.fensanix.composite.style.persistence.StyleDescriptorSerializer: writes a style descriptor as the XML text StyleService reads. */
package com.fensanix.composite.style.persistence;

import com.fensanix.composite.style.StyleDescriptor;
import com.fensanix.composite.util.XmlResource;
import com.fensanix.generic.persistence.SerializeException;
import com.fensanix.graphics.PaintFormat;

/**
 * Serializes a StyleDescriptor to {@code <descriptor name fill [fill2] border borderwidth dash text font fontsize fontstyle/>}.
 */
public class StyleDescriptorSerializer {
    private Object descriptor;

    /**
     * Creates the serializer for a StyleDescriptor (as StylePool.get returns it).
     */
    public StyleDescriptorSerializer(Object descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * @return the XML text of the descriptor.
     */
    public String serialize() throws SerializeException {
        if (!(descriptor instanceof StyleDescriptor)) {
            throw new SerializeException("not a style descriptor: " + descriptor);
        }
        StyleDescriptor d = (StyleDescriptor)descriptor;
        PaintFormat f = d.getFill();
        String fill = f.getType() == PaintFormat.NONE ? "none" : XmlResource.colorText(f.getColor().getRGB());
        String fill2 = f.getType() == PaintFormat.GRADIENT ? " fill2=\"" + XmlResource.colorText(f.getColor2().getRGB()) + "\"" : "";
        String[] parts = d.getStroke().getDescription().substring(7).split(",");
        return "<descriptor name=\"" + escape(d.getName()) + "\" fill=\"" + fill + "\"" + fill2
            + " dash=\"" + parts[0] + "\" borderwidth=\"" + parts[1] + "\" border=\"" + XmlResource.colorText(d.getStroke().getColor().getRGB())
            + "\" text=\"" + XmlResource.colorText(d.getTextColorValue()) + "\" font=\"" + escape(d.getFontFamily())
            + "\" fontsize=\"" + d.getFontSize() + "\" fontstyle=\"" + d.getFontStyle() + "\"/>";
    }

    /**
     * @return the text with XML special characters escaped for an attribute value.
     */
    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
    }
}
