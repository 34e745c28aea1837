/* Stand-in for the framework class com.fensanix.composite.style.StyleService: loads style files into the pools and applies style items to primitives. */
package com.fensanix.composite.style;

import com.fensanix.composite.util.XmlResource;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.graphics.FormatPool;
import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.Primitive;
import com.fensanix.graphics.StrokeFormat;
import com.fensanix.graphics.primitive2D.Rect2D;

import java.awt.Font;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Style loading and application.
 * <p>File form: any XML whose elements {@code <descriptor name fill border borderwidth dash text font fontsize fontstyle/>}
 * and {@code <item name descriptor [geometry]/>} are read; an element with name="StyleDescriptor" or "StyleItem" whose
 * value (attribute "value" or text) is such an element as text (the form StyleItemSerializer/StyleDescriptorSerializer
 * write) is read too. Colours are "#rrggbb" or "#aarrggbb"; fill "none" means no fill.
 */
public class StyleService {
    /**
     * Marks the primitive with the item and, for a frame, sets its stroke and paint from the item's descriptor.
     */
    public static void applyItemtoPrimitive(Primitive p, StyleItem item) throws StyleItemApplyException {
        if (item == null) {
            throw new StyleItemApplyException("no style item");
        }
        StyleDescriptor d = item.getDescriptor();
        if (d == null) {
            throw new StyleItemApplyException("unknown style descriptor " + item.getDescriptorName() + " of " + item.getName());
        }
        p.addInfoValue("style", new StyleItemInfo(item));
        if (p instanceof Rect2D) {
            ((Rect2D)p).setStroke(d.getStroke());
            ((Rect2D)p).setPaint(d.getFill());
        }
    }

    /**
     * Reads a style file (a resource relative to a Class anchor, else a file path) into StylePool and StyleItemPool.
     */
    public static void loadStylesFromResource(String name, Object anchor) throws ReadException {
        Document doc;
        try {
            doc = XmlResource.read(name, anchor);
        } catch (Exception e) {
            throw readError(e);
        }
        try {
            readElements(doc.getDocumentElement());
            NodeList all = doc.getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                Element e = (Element)all.item(i);
                String n = e.getAttribute("name");
                if ("StyleDescriptor".equals(n) || "StyleItem".equals(n)) {
                    String value = e.hasAttribute("value") ? e.getAttribute("value") : e.getTextContent();
                    if (value != null && value.trim().startsWith("<")) {
                        readElements(XmlResource.parse(value.trim()));
                    }
                }
            }
        } catch (Exception e) {
            throw readError(e);
        }
    }

    private static ReadException readError(Exception cause) {
        return new ReadException(cause.toString(), cause);
    }

    private static void readElements(Element root) throws Exception {
        NodeList list = root.getElementsByTagName("descriptor");
        for (int i = -1; i < list.getLength(); i++) {
            Element e = i < 0 ? root : (Element)list.item(i);
            if (e.getTagName().equals("descriptor")) {
                StylePool.pool(readDescriptor(e));
            }
        }
        list = root.getElementsByTagName("item");
        for (int i = -1; i < list.getLength(); i++) {
            Element e = i < 0 ? root : (Element)list.item(i);
            if (e.getTagName().equals("item")) {
                StyleItemPool.pool(new StyleItem(e.getAttribute("name"), e.getAttribute("descriptor"),
                    XmlResource.get(e, "geometry", null)));
            }
        }
    }

    private static StyleDescriptor readDescriptor(Element e) throws Exception {
        PaintFormat fill;
        if ("none".equals(e.getAttribute("fill"))) {
            fill = FormatPool.parsePaintFormat(PaintFormat.getCanonicalDescription(PaintFormat.NONE, 0, 0, 0, 0, null, 0, false));
        } else {
            int c = XmlResource.getColor(e, "fill", 0xFFFFFFFF);
            int c2 = XmlResource.getColor(e, "fill2", c);
            fill = FormatPool.parsePaintFormat(PaintFormat.getCanonicalDescription(c2 == c ? PaintFormat.SOLID : PaintFormat.GRADIENT,
                c, c2, 0, 0, null, 0, false));
        }
        StrokeFormat stroke = FormatPool.parseStrokeFormat(StrokeFormat.getCanonicalDescription(XmlResource.getInt(e, "dash", 0),
            XmlResource.getInt(e, "borderwidth", 1), XmlResource.getColor(e, "border", 0xFF000000)));
        return new StyleDescriptor(e.getAttribute("name"), fill, stroke, XmlResource.getColor(e, "text", 0xFF000000),
            XmlResource.get(e, "font", "Dialog"), XmlResource.getInt(e, "fontsize", 12), XmlResource.getInt(e, "fontstyle", Font.PLAIN));
    }
}
