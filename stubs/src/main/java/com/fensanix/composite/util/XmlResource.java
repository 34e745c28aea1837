/* Helper of the composite stand-ins (not a framework class): reads the plain XML data files (geometries, styles, elements) with javax.xml DOM. */
package com.fensanix.composite.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads XML documents from class resources, files and strings.
 */
public class XmlResource {
    /**
     * Reads a document. With a Class anchor the name is a resource relative to that class;
     * otherwise it is a file path (or a resource on the class path root if no such file exists).
     */
    public static Document read(String name, Object anchor) throws Exception {
        InputStream in;
        if (anchor instanceof Class) {
            in = ((Class)anchor).getResourceAsStream(name);
        } else if (new File(name).exists()) {
            in = new java.io.FileInputStream(name);
        } else {
            in = XmlResource.class.getClassLoader().getResourceAsStream(name);
        }
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        try {
            return builder().parse(in);
        } finally {
            in.close();
        }
    }

    /**
     * Parses an XML text (e.g. a serialized style item) and returns its root element.
     */
    public static Element parse(String text) throws Exception {
        return builder().parse(new InputSource(new StringReader(text))).getDocumentElement();
    }

    /**
     * @return the attribute value, or the default when the attribute is missing or empty.
     */
    public static String get(Element e, String name, String def) {
        String v = e.getAttribute(name);
        return v == null || v.length() == 0 ? def : v;
    }

    /**
     * @return the integer attribute value, or the default.
     */
    public static int getInt(Element e, String name, int def) {
        String v = get(e, name, null);
        return v == null ? def : Integer.parseInt(v.trim());
    }

    /**
     * @return an ARGB colour from "#rrggbb" or "#aarrggbb", or the default.
     */
    public static int getColor(Element e, String name, int def) {
        String v = get(e, name, null);
        if (v == null) {
            return def;
        }
        long l = Long.parseLong(v.trim().substring(1), 16);
        return v.trim().length() <= 7 ? (int)(0xFF000000L | l) : (int)l;
    }

    /**
     * @return "#aarrggbb" for an ARGB colour.
     */
    public static String colorText(int argb) {
        String h = Long.toHexString(argb & 0xFFFFFFFFL);
        while (h.length() < 8) {
            h = "0" + h;
        }
        return "#" + h;
    }

    private static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setValidating(false);
        f.setExpandEntityReferences(true);
        f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return f.newDocumentBuilder();
    }
}
