/* Stand-in for the framework class com.fensanix.generic.persistence.XMLIOUtilities: reads and writes attribute lists as plain XML through the JDK's DOM. */
package com.fensanix.generic.persistence;

import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.constraint.ConstraintPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads and writes attribute lists as XML. The root element is a list; its children are
 * <code>&lt;list name="N"&gt;</code> (value: AttributeList), <code>&lt;set name="N"&gt;</code>
 * (value: AttributeSet) and <code>&lt;attribute name="N" value="V" type="T"/&gt;</code> with T one
 * of String (default), Boolean, Integer, Long, Float, Double, Color and an optional child
 * <code>&lt;constraint&gt;expression&lt;/constraint&gt;</code> (see ConstraintPool.get).
 * A list without a name is named by its tag.
 */
public class XMLIOUtilities {

    private XMLIOUtilities() {
    }

    /**
     * Reads an XML file.
     *
     * @param file the file
     * @return the entries below the root element
     * @throws ReadException if the file cannot be read or is no well-formed XML
     * @throws XMLParseException if an element or value does not fit the attribute form
     */
    public static AttributeList readXMLFile(File file) throws ReadException {
        try {
            InputStream in = new FileInputStream(file);
            try {
                return read(in, file.getPath());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new ReadException("Cannot read " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * Reads an XML resource.
     *
     * @param resource the resource name, relative to base (or absolute with a leading "/")
     * @param base     the class the resource is looked up from
     * @return the entries below the root element
     * @throws ReadException if the resource is missing, cannot be read or is no well-formed XML
     * @throws XMLParseException if an element or value does not fit the attribute form
     */
    public static AttributeList readXMLFile(String resource, Class base) throws ReadException {
        InputStream in = base.getResourceAsStream(resource);
        if (in == null) {
            throw new ReadException("Resource not found: " + resource + " (relative to " + base.getName() + ")");
        }
        try {
            try {
                return read(in, resource);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new ReadException("Cannot read " + resource + ": " + e.getMessage(), e);
        }
    }

    /**
     * Writes the list as XML: the header text (XML declaration and e.g. an inline DTD), then a
     * root <code>&lt;list&gt;</code> holding the entries, in UTF-8.
     *
     * @param path   the file path
     * @param header the text written before the root element; null or empty gives a plain
     *               XML declaration
     * @param list   the entries
     * @throws WriteException if the file cannot be written
     */
    public static void writeXMLFile(String path, String header, AttributeList list) throws WriteException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("list");
            doc.appendChild(root);
            appendEntries(doc, root, list.iterator());

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            Writer out = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
            try {
                if (header == null || header.length() == 0) {
                    header = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
                }
                out.write(header);
                transformer.transform(new DOMSource(root), new StreamResult(out));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            throw new WriteException("Cannot write " + path + ": " + e.getMessage(), e);
        }
    }

    private static AttributeList read(InputStream in, String source) throws ReadException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(false);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(in);
        } catch (Exception e) {
            throw new ReadException("Cannot parse " + source + ": " + e.getMessage(), e);
        }
        AttributeList result = new AttributeList();
        fill(doc.getDocumentElement(), result, null);
        return result;
    }

    /** Converts the child elements of parent into attributes of list (or set). */
    private static void fill(Element parent, AttributeList list, AttributeSet set) {
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Attribute attribute = toAttribute((Element) node);
            if (set != null) {
                set.add(attribute);
            } else {
                try {
                    list.add(attribute);
                } catch (Exception e) {
                    throw new XMLParseException(e.getMessage());
                }
            }
        }
    }

    private static Attribute toAttribute(Element element) {
        String tag = element.getTagName();
        String name = element.getAttribute("name");
        if (name.length() == 0) {
            name = tag;
        }
        try {
            AttributeFactory factory = AttributeFactory.newInstance();
            if (tag.equals("list")) {
                AttributeList list = factory.newAttributeList();
                fill(element, list, null);
                return factory.newAttribute(name, list);
            } else if (tag.equals("set")) {
                AttributeSet set = factory.newAttributeSet();
                fill(element, null, set);
                return factory.newAttribute(name, set);
            } else if (tag.equals("attribute")) {
                String type = element.getAttribute("type");
                Class typeClass = type.length() == 0 ? String.class
                    : type.equals("Color") ? java.awt.Color.class
                    : Class.forName("java.lang." + type);
                Attribute attribute = factory.newAttribute(name,
                        AttributeFactory.parseValue(element.getAttribute("value"), typeClass));
                NodeList constraints = element.getElementsByTagName("constraint");
                if (constraints.getLength() > 0) {
                    attribute.setConstraint(ConstraintPool.get(constraints.item(0).getTextContent()));
                }
                return attribute;
            }
        } catch (ClassNotFoundException e) {
            throw new XMLParseException("Unknown type of attribute \"" + name + "\": " + e.getMessage());
        } catch (Exception e) {
            throw new XMLParseException("Bad entry \"" + name + "\": " + e.getMessage());
        }
        throw new XMLParseException("Unknown element <" + tag + ">");
    }

    private static void appendEntries(Document doc, Element parent, Iterator attributes) throws WriteException {
        while (attributes.hasNext()) {
            Attribute attribute = (Attribute) attributes.next();
            Object value = attribute.getValue();
            Element element;
            if (value instanceof AttributeList) {
                element = doc.createElement("list");
                appendEntries(doc, element, ((AttributeList) value).iterator());
            } else if (value instanceof AttributeSet) {
                element = doc.createElement("set");
                appendEntries(doc, element, ((AttributeSet) value).iterator());
            } else {
                element = doc.createElement("attribute");
                String text;
                if (value instanceof java.awt.Color) {
                    int argb = ((java.awt.Color) value).getRGB();
                    text = (argb >>> 24) == 255
                        ? String.format("#%06x", new Object[] {new Integer(argb & 0xffffff)})
                        : String.format("#%08x", new Object[] {new Integer(argb)});
                    element.setAttribute("type", "Color");
                } else {
                    text = String.valueOf(value);
                    if (!(value instanceof String)) {
                        element.setAttribute("type", value.getClass().getName().substring("java.lang.".length()));
                    }
                }
                element.setAttribute("value", text);
                if (attribute.getConstraint() != null) {
                    Element constraint = doc.createElement("constraint");
                    constraint.setTextContent(attribute.getConstraint().getExpression());
                    element.appendChild(constraint);
                }
            }
            element.setAttribute("name", attribute.getName());
            parent.appendChild(element);
        }
    }
}
