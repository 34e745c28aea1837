/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.SwingGraphDocumentReader: reads
 * the plain XML form written by SwingGraphDocumentWriter into an empty graph document (settings,
 * view state, page format, objects with their ports and table cells, the graph's attributes, rules). Rules of the file whose names the application's
 * registry lacks are added to it when enabled.
 */
package com.fensanix.gui.swing.document;

import java.awt.Font;
import java.io.BufferedInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.CompositeLabel;
import com.fensanix.composite.defaultimpl.table.CompositeTableModel;
import com.fensanix.composite.defaultimpl.table.TableUtilities;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.model.GraphModelFactory;
import com.fensanix.graph.model.Port;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.VisualEdge;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.TableComposite;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualPort;
import com.fensanix.graph.view.VisualPortDenotation;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.graphics.Coordinate;
import com.fensanix.graphics.FormatPool;
import com.fensanix.graphics.Size;
import com.fensanix.graphics.StrokeFormatParseException;
import com.fensanix.graphics.primitive2D.Rect2D;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.persistence.GraphDocumentReader;
import com.fensanix.gui.printing.BasePageFormat;

public class SwingGraphDocumentReader implements GraphDocumentReader {
	private final RuleRegistry applicationRules;
	private boolean addingUnconflictingRules;

	/**
	 * @param frame the application frame (not needed by this stand-in)
	 * @param ruleRegistry the application's rule registry (a RuleRegistry), may be null
	 * @param layoutController the default layout controller (not needed by this stand-in)
	 */
	public SwingGraphDocumentReader(ApplicationFrame frame, Object ruleRegistry, LayoutController layoutController) {
		applicationRules = (RuleRegistry)ruleRegistry;
	}

	/** With true, rules of a read file that the application's registry lacks are added to it. */
	public void enableAddingUnconflictingRules(boolean enable) {
		addingUnconflictingRules = enable;
	}

	/**
	 * Reads the XML of the stream into the document.
	 * @return true when read
	 * @throws ReadException if the XML is no graph document
	 * @throws IllegalStateException if the input is no well-formed XML
	 */
	public boolean readDocument(GraphDocument document, BufferedInputStream in) throws ReadException {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception e) {
			throw new IllegalStateException("invalid document: " + e);
		}
		if (!GraphDocumentXML.ROOT.equals(root.getTagName())) {
			throw new ReadException("not a graph document: <" + root.getTagName() + ">");
		}
		Element settings = GraphDocumentXML.child(root, GraphDocumentXML.SETTINGS);
		if (settings != null) {
			NodeList list = settings.getElementsByTagName(GraphDocumentXML.SETTING);
			for (int i = 0; i < list.getLength(); i++) {
				Element setting = (Element)list.item(i);
				document.setDocumentSetting(setting.getAttribute("name"), GraphDocumentXML.getValue(setting));
			}
		}
		VisualGraphView view = document.getGraphPanel().getVisualGraph();
		Element viewElement = GraphDocumentXML.child(root, GraphDocumentXML.VIEW);
		if (viewElement != null) {
			view.setScaleX(Double.parseDouble(viewElement.getAttribute("scaleX")));
			view.setScaleY(Double.parseDouble(viewElement.getAttribute("scaleY")));
			view.getGrid().setVisible(Boolean.valueOf(viewElement.getAttribute("gridVisible")).booleanValue());
			view.getRuler().setVisible(Boolean.valueOf(viewElement.getAttribute("rulerVisible")).booleanValue());
		}
		Element page = GraphDocumentXML.child(root, GraphDocumentXML.PAGEFORMAT);
		if (page != null) {
			document.setPageFormat(new BasePageFormat(number(page, "width"), number(page, "height"),
				(int)number(page, "orientation"),
				new double[] {number(page, "left"), number(page, "top"), number(page, "right"), number(page, "bottom")},
				number(page, "scale"), Boolean.valueOf(page.getAttribute("subgraphBackground")).booleanValue()));
		}
		// layouts, styles, geometries and images of the Save As options, before the objects use them
		try {
			GraphDocumentParts.read(root, view);
		} catch (Exception e) {
			throw new ReadException("bad layouts, styles, geometries or images: " + e, e);
		}
		Element objects = GraphDocumentXML.child(root, GraphDocumentXML.OBJECTS);
		if (objects != null) {
			Map byId = new HashMap();
			List created = new ArrayList();
			createObjects(objects, byId, created);
			for (Iterator it = created.iterator(); it.hasNext();) {
				Object[] pair = (Object[])it.next();
				Element e = (Element)pair[0];
				VisualGraphObject o = (VisualGraphObject)pair[1];
				if (o instanceof VisualEdge) {
					Object source = byId.get(e.getAttribute("source"));
					Object target = byId.get(e.getAttribute("target"));
					if (source == null || target == null) {
						throw new ReadException("edge " + e.getAttribute("id") + " has a missing end");
					}
					((VisualEdge)o).setSource(source);
					((VisualEdge)o).setTarget(target);
				}
				Node parent = e.getParentNode();
				if (parent == objects) {
					view.addVisualGraphObject(o);
				} else {
					((VisualSubgraph)byId.get(((Element)parent).getAttribute("id"))).addVisualGraphObject(o);
				}
			}
		}
		Element graphAttributes = GraphDocumentXML.child(root, GraphDocumentXML.ATTRIBUTES);
		if (graphAttributes != null) {
			try {
				for (Iterator it = GraphDocumentXML.getAttributeSet(graphAttributes).iterator(); it.hasNext();) {
					view.getGraph().getAttributesTree().add((Attribute)it.next());
				}
			} catch (Exception ex) {
				throw new ReadException("bad attributes of the graph: " + ex);
			}
		}
		Element rules = GraphDocumentXML.child(root, GraphDocumentXML.RULES);
		if (rules != null) {
			RuleRegistry read = RuleRegistry.fromElement(rules);
			view.setRuleRegistry(read);
			if (addingUnconflictingRules && applicationRules != null) {
				for (Iterator it = read.getRuleNames().iterator(); it.hasNext();) {
					String name = (String)it.next();
					if (applicationRules.getRule(name) == null) {
						applicationRules.addRule(read.getRule(name).deepCopy());
					}
				}
			}
		}
		view.updateView();
		document.setUnmodified();
		return true;
	}

	private static double number(Element e, String name) {
		return Double.parseDouble(e.getAttribute(name));
	}

	/**
	 * Creates the objects of the element's children (depth first, parents before children), keeps
	 * them by id and lists each as {element, object}; ends and containers are set afterwards.
	 */
	private void createObjects(Element parent, Map byId, List created) throws ReadException {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) {
				continue;
			}
			Element e = (Element)n;
			String tag = e.getTagName();
			if (!GraphDocumentXML.NODE.equals(tag) && !GraphDocumentXML.EDGE.equals(tag)
					&& !GraphDocumentXML.SUBGRAPH.equals(tag)) {
				continue;
			}
			VisualGraphObject o = newObject(e);
			if (e.hasAttribute("label")) {
				o.setLabel(e.getAttribute("label"));
			}
			if (e.hasAttribute("style")) {
				o.setStyleName(e.getAttribute("style"));
			}
			Rect2D frame = o.getBaseComposite().getFrame();
			if (e.hasAttribute("fill")) {
				frame.setPaint(FormatPool.parsePaintFormat(e.getAttribute("fill")));
			}
			try {
				if (e.hasAttribute("line")) {
					frame.setStroke(FormatPool.parseStrokeFormat(e.getAttribute("line")));
				}
			} catch (StrokeFormatParseException ex) {
				throw new ReadException(ex.getMessage());
			}
			if (e.hasAttribute("font")) {
				String[] font = e.getAttribute("font").split(",");
				frame.addInfoValue("font", new Font(font[0], Integer.parseInt(font[1]), Integer.parseInt(font[2])));
			}
			Element attributes = GraphDocumentXML.child(e, GraphDocumentXML.ATTRIBUTES);
			if (attributes != null) {
				try {
					o.setAttributes(GraphDocumentXML.getAttributeSet(attributes));
				} catch (Exception ex) {
					throw new ReadException("bad attributes of " + e.getAttribute("id") + ": " + ex);
				}
			}
			Element table = GraphDocumentXML.child(e, GraphDocumentXML.TABLE);
			if (table != null && o.getBaseComposite() instanceof TableComposite) {
				CompositeTableModel model = new CompositeTableModel((int)number(table, "rows"), (int)number(table, "columns"));
				NodeList cells = table.getElementsByTagName(GraphDocumentXML.CELL);
				for (int i = 0; i < cells.getLength(); i++) {
					Element cell = (Element)cells.item(i);
					CompositeLabel label = TableUtilities.createLabel();
					label.setText(cell.getAttribute("text"));
					model.setCompositeAt((int)number(cell, "column"), (int)number(cell, "row"), label);
				}
				((TableComposite)o.getBaseComposite()).setModel(model);
			}
			if (o instanceof VisualNode) {
				readPorts(e, (VisualNode)o);
			}
			if (!(o instanceof VisualEdge)) {
				o.getBaseComposite().setSize(new Size((int)number(e, "width"), (int)number(e, "height")));
				o.getBaseComposite().setLocation(new Coordinate((int)number(e, "x"), (int)number(e, "y")));
			}
			byId.put(e.getAttribute("id"), o);
			created.add(new Object[] {e, o});
			if (o instanceof VisualSubgraph) {
				createObjects(e, byId, created);
			}
		}
	}

	/** Gives the node the model and visual ports of the element's port children. */
	private void readPorts(Element e, VisualNode node) {
		List ports = new ArrayList();
		List visualPorts = new ArrayList();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && GraphDocumentXML.PORT.equals(((Element)n).getTagName())) {
				Element p = (Element)n;
				Port port = GraphModelFactory.newInstance().newPort(GraphModelFactory.newInstance().newPortDenotation(p.getAttribute("name")));
				ports.add(port);
				visualPorts.add(new VisualPort(node, new VisualPortDenotation(new double[] {number(p, "x"), number(p, "y")}),
					(int)number(p, "depth"), port));
			}
		}
		node.getNode().setPorts(ports);
		node.setVisualPorts(visualPorts);
	}

	/** @return a copy of the pool element named in the element, or a new object of its geometry */
	private VisualGraphObject newObject(Element e) {
		String tag = e.getTagName();
		String elementName = e.hasAttribute("element") ? e.getAttribute("element") : null;
		String geometry = e.hasAttribute("geometry") ? e.getAttribute("geometry") : null;
		VisualGraphObject o;
		if (GraphDocumentXML.SUBGRAPH.equals(tag)) {
			o = new VisualSubgraph();
		} else if (elementName != null && ElementPool.get(elementName) != null) {
			o = (VisualGraphObject)ElementPool.get(elementName).deepCopy();
		} else if (GraphDocumentXML.EDGE.equals(tag)) {
			o = new VisualEdge(geometry);
		} else {
			o = new VisualNode(geometry);
		}
		if (elementName != null) {
			o.setElementName(elementName);
		}
		if (geometry != null) {
			o.setGeometryName(geometry);
		}
		return o;
	}
}
