/*
 * Helper of the stand-in document reader and writer: element and attribute names of the plain XML
 * document form, and the conversion of attribute sets and typed values to and from XML.
 *
 * <graphdocument version="1">
 *   <settings><setting name="DocSetting.compression" type="String" value="compression.none"/>...</settings>
 *   <view scaleX="1.0" scaleY="1.0" gridVisible="false" rulerVisible="false"/>
 *   <pageformat width=".." height=".." orientation=".." left=".." top=".." right=".." bottom=".."/>   (when set)
 *   <objects>
 *     <node id="n1" element="RectangleNode" geometry="Rectangle" x=".." y=".." width=".." height=".." label=".." style="..">
 *       <attributes><attribute name=".." type="String" value=".."/><set name="..">...</set></attributes>
 *       <port name="dynamicport1" x="0.0" y="360.0" depth="0"/>   (one per port of the node)
 *     </node>
 *     <node id="n2" element="TableNode" ...><table rows="4" columns="4"><cell column="1" row="0" text=".."/></table></node>
 *     <edge id="n3" element="DynamicEdge" geometry="Dynamic" source="n1" target="n2" label=".." style=".."/>
 *     <subgraph id="n4" ...> <node .../> ... </subgraph>
 *     optional on each object, where its own format differs from its style's: fill="paint:..", line="stroke:..",
 *     font="family,style,size"
 *   </objects>
 *   <attributes>...</attributes>   (the graph's own attributes, when it has any)
 *   <rules>...</rules>   (when DocSetting.SaveRules is true; the rule registry's own form)
 * </graphdocument>
 */
package com.fensanix.gui.swing.document;

import java.awt.Color;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;

final class GraphDocumentXML {
	static final String ROOT = "graphdocument";
	static final String SETTINGS = "settings";
	static final String SETTING = "setting";
	static final String VIEW = "view";
	static final String PAGEFORMAT = "pageformat";
	static final String OBJECTS = "objects";
	static final String NODE = "node";
	static final String EDGE = "edge";
	static final String SUBGRAPH = "subgraph";
	static final String ATTRIBUTES = "attributes";
	static final String ATTRIBUTE = "attribute";
	static final String SET = "set";
	static final String LIST = "list";
	static final String RULES = "rules";
	static final String TABLE = "table";
	static final String CELL = "cell";
	static final String PORT = "port";

	private GraphDocumentXML() {
	}

	/** Writes a typed value as attributes "type" and "value" of the element. */
	static void putValue(Element e, Object value) {
		String type;
		String text;
		if (value instanceof Color) {
			type = "Color";
			text = "#" + Integer.toHexString(((Color)value).getRGB());
		} else {
			String name = value.getClass().getName();
			type = name.substring(name.lastIndexOf('.') + 1);
			text = value.toString();
		}
		e.setAttribute("type", type);
		e.setAttribute("value", text);
	}

	/** @return the typed value of an element written by putValue */
	static Object getValue(Element e) {
		String type = e.getAttribute("type");
		String text = e.getAttribute("value");
		if ("Boolean".equals(type)) {
			return Boolean.valueOf(text);
		} else if ("Integer".equals(type)) {
			return Integer.valueOf(text);
		} else if ("Long".equals(type)) {
			return Long.valueOf(text);
		} else if ("Float".equals(type)) {
			return Float.valueOf(text);
		} else if ("Double".equals(type)) {
			return Double.valueOf(text);
		} else if ("Color".equals(type)) {
			return new Color((int)Long.parseLong(text.substring(1), 16), true);
		}
		return text;
	}

	/** Appends one child element per attribute of the set (nested sets and lists as elements). */
	static void putAttributes(Document doc, Element parent, Iterator attributes) {
		while (attributes.hasNext()) {
			Attribute a = (Attribute)attributes.next();
			Object value = a.getValue();
			Element e;
			if (value instanceof AttributeSet) {
				e = doc.createElement(SET);
				putAttributes(doc, e, ((AttributeSet)value).iterator());
			} else if (value instanceof AttributeList) {
				e = doc.createElement(LIST);
				putAttributes(doc, e, ((AttributeList)value).iterator());
			} else {
				e = doc.createElement(ATTRIBUTE);
				putValue(e, value);
			}
			e.setAttribute("name", a.getName());
			parent.appendChild(e);
		}
	}

	/** @return a new attribute set of the child elements written by putAttributes */
	static AttributeSet getAttributeSet(Element parent) throws Exception {
		AttributeSet set = AttributeFactory.newInstance().newAttributeSet();
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i) instanceof Element) {
				set.add(getAttribute((Element)children.item(i)));
			}
		}
		return set;
	}

	private static Attribute getAttribute(Element e) throws Exception {
		AttributeFactory factory = AttributeFactory.newInstance();
		Object value;
		if (SET.equals(e.getTagName())) {
			value = getAttributeSet(e);
		} else if (LIST.equals(e.getTagName())) {
			AttributeList list = factory.newAttributeList();
			NodeList children = e.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i) instanceof Element) {
					list.add(getAttribute((Element)children.item(i)));
				}
			}
			value = list;
		} else {
			value = getValue(e);
		}
		return factory.newAttribute(e.getAttribute("name"), value);
	}

	/** @return the first child element with the tag name, null if none */
	static Element child(Element parent, String tagName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && tagName.equals(((Element)n).getTagName())) {
				return (Element)n;
			}
		}
		return null;
	}
}
