/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.SwingGraphDocumentWriter:
 * writes a graph document in the plain XML form described in GraphDocumentXML (document settings,
 * view state, page format, every object with id, pool element, geometry, place, size, label,
 * style, attributes, ports, table cells, edge ends and subgraph children, the graph's attributes,
 * and the view's rules when
 * DocSetting.SaveRules is true); gzip when DocSetting.compression is "compression.gzip";
 * non-ASCII characters as character references when DocSetting.useXMLEntities is true.
 */
package com.fensanix.gui.swing.document;

import java.awt.Font;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.CompositeLabel;
import com.fensanix.composite.defaultimpl.table.CompositeTableModel;
import com.fensanix.composite.style.StyleDescriptor;
import com.fensanix.generic.persistence.SerializeException;
import com.fensanix.generic.persistence.WriteException;
import com.fensanix.graph.model.Port;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.TableComposite;
import com.fensanix.graph.view.VisualEdge;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphPainter;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualPort;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.graphics.Coordinate;
import com.fensanix.graphics.Size;
import com.fensanix.graphics.primitive2D.Rect2D;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.persistence.GraphDocumentWriter;
import com.fensanix.gui.printing.BasePageFormat;

public class SwingGraphDocumentWriter implements GraphDocumentWriter {
	/**
	 * @param frame the application frame (not needed by this stand-in)
	 */
	public SwingGraphDocumentWriter(ApplicationFrame frame) {
	}

	/**
	 * Writes the document to the stream (the stream is not closed).
	 * @return true when written
	 * @throws SerializeException if the document cannot be turned into XML
	 * @throws WriteException if the stream fails
	 */
	public boolean writeDocument(Document document, OutputStream out) throws SerializeException, WriteException {
		GraphDocument graphDocument = (GraphDocument)document;
		org.w3c.dom.Document xml;
		try {
			xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			xml.appendChild(toElement(xml, graphDocument));
		} catch (Exception e) {
			throw new SerializeException("cannot serialize document " + document.getName() + ": " + e);
		}
		try {
			boolean gzip = "compression.gzip".equals(graphDocument.getDocumentSetting("DocSetting.compression"));
			OutputStream target = gzip ? new GZIPOutputStream(out) : out;
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING,
				Boolean.TRUE.equals(graphDocument.getDocumentSetting("DocSetting.useXMLEntities")) ? "US-ASCII" : "UTF-8");
			transformer.transform(new DOMSource(xml), new StreamResult(target));
			if (gzip) {
				((GZIPOutputStream)target).finish();
			}
			out.flush();
		} catch (IOException e) {
			throw new WriteException("cannot write document " + document.getName(), e);
		} catch (Exception e) {
			throw new WriteException("cannot write document " + document.getName(), e);
		}
		return true;
	}

	private Element toElement(org.w3c.dom.Document xml, GraphDocument document) throws IOException {
		Element root = xml.createElement(GraphDocumentXML.ROOT);
		root.setAttribute("version", "1");

		Element settings = xml.createElement(GraphDocumentXML.SETTINGS);
		Map sorted = new TreeMap((Map)document.getDocumentSettings());
		for (Iterator it = sorted.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			if (entry.getValue() != null) {
				Element setting = xml.createElement(GraphDocumentXML.SETTING);
				setting.setAttribute("name", (String)entry.getKey());
				GraphDocumentXML.putValue(setting, entry.getValue());
				settings.appendChild(setting);
			}
		}
		root.appendChild(settings);

		VisualGraphView view = document.getGraphPanel().getVisualGraph();
		Element viewElement = xml.createElement(GraphDocumentXML.VIEW);
		viewElement.setAttribute("scaleX", String.valueOf(view.getScaleX()));
		viewElement.setAttribute("scaleY", String.valueOf(view.getScaleY()));
		viewElement.setAttribute("gridVisible", String.valueOf(view.getGrid().isVisible()));
		viewElement.setAttribute("rulerVisible", String.valueOf(view.getRuler().isVisible()));
		root.appendChild(viewElement);

		BasePageFormat pf = document.getPageFormat();
		if (pf != null) {
			Element page = xml.createElement(GraphDocumentXML.PAGEFORMAT);
			page.setAttribute("width", String.valueOf(pf.getPaperWidth()));
			page.setAttribute("height", String.valueOf(pf.getPaperHeight()));
			page.setAttribute("orientation", String.valueOf(pf.getOrientation()));
			double[] m = pf.getMargins();
			page.setAttribute("left", String.valueOf(m[0]));
			page.setAttribute("top", String.valueOf(m[1]));
			page.setAttribute("right", String.valueOf(m[2]));
			page.setAttribute("bottom", String.valueOf(m[3]));
			page.setAttribute("scale", String.valueOf(pf.getScale()));
			page.setAttribute("subgraphBackground", String.valueOf(pf.printSubgraphBackground()));
			root.appendChild(page);
		}

		Map ids = new HashMap();
		Element objects = xml.createElement(GraphDocumentXML.OBJECTS);
		assignIds(view.getVisualGraphObjects(), ids);
		putObjects(xml, objects, view.getVisualGraphObjects(), ids);
		root.appendChild(objects);
		if (view.getGraph().getAttributesTree().size() > 0) {
			Element attributes = xml.createElement(GraphDocumentXML.ATTRIBUTES);
			GraphDocumentXML.putAttributes(xml, attributes, view.getGraph().getAttributesTree().iterator());
			root.appendChild(attributes);
		}

		if (Boolean.TRUE.equals(document.getDocumentSetting("DocSetting.SaveRules")) && view.getRuleRegistry() != null) {
			root.appendChild(((RuleRegistry)view.getRuleRegistry()).toElement(xml));
		}
		// layouts, styles, geometries, images and preview, as the other Save As options ask
		GraphDocumentParts.write(xml, root, document);
		return root;
	}

	/** Gives every object (subgraph children too) an id "n1", "n2", ... in document order. */
	private void assignIds(Iterator objects, Map ids) {
		while (objects.hasNext()) {
			VisualGraphObject o = (VisualGraphObject)objects.next();
			ids.put(o, "n" + (ids.size() + 1));
			if (o instanceof VisualSubgraph) {
				assignIds(((VisualSubgraph)o).getVisualGraphObjects(), ids);
			}
		}
	}

	private void putObjects(org.w3c.dom.Document xml, Element parent, Iterator objects, Map ids) {
		while (objects.hasNext()) {
			VisualGraphObject o = (VisualGraphObject)objects.next();
			String tag = o instanceof VisualSubgraph ? GraphDocumentXML.SUBGRAPH
				: (o instanceof VisualEdge ? GraphDocumentXML.EDGE : GraphDocumentXML.NODE);
			Element e = xml.createElement(tag);
			e.setAttribute("id", (String)ids.get(o));
			if (o.getElementName() != null) {
				e.setAttribute("element", o.getElementName());
			}
			if (o.getGeometryName() != null) {
				e.setAttribute("geometry", o.getGeometryName());
			}
			if (o instanceof VisualEdge) {
				VisualEdge edge = (VisualEdge)o;
				e.setAttribute("source", (String)ids.get(edge.getSourceNode()));
				e.setAttribute("target", (String)ids.get(edge.getTargetNode()));
			} else {
				Coordinate location = o.getBaseComposite().getLocation();
				Size size = o.getBaseComposite().getSize();
				e.setAttribute("x", String.valueOf(location.components[0]));
				e.setAttribute("y", String.valueOf(location.components[1]));
				e.setAttribute("width", String.valueOf(size.extensions[0]));
				e.setAttribute("height", String.valueOf(size.extensions[1]));
			}
			if (o.getLabel() != null) {
				e.setAttribute("label", o.getLabel());
			}
			e.setAttribute("style", o.getStyleName());
			// formats set on the object itself (shape format), where they differ from its style's
			Rect2D frame = o.getBaseComposite().getFrame();
			StyleDescriptor style = VisualGraphPainter.descriptorOf(frame);
			if (frame.getPaint() != null && (style == null || style.getFill() == null
					|| !frame.getPaint().getDescription().equals(style.getFill().getDescription()))) {
				e.setAttribute("fill", frame.getPaint().getDescription());
			}
			if (frame.getStroke() != null && (style == null || style.getStroke() == null
					|| !frame.getStroke().getDescription().equals(style.getStroke().getDescription()))) {
				e.setAttribute("line", frame.getStroke().getDescription());
			}
			Font font = (Font)frame.getInfoValue("font");
			if (font != null) {
				e.setAttribute("font", font.getName() + "," + font.getStyle() + "," + font.getSize());
			}
			if (o.getAttributes() != null && o.getAttributes().size() > 0) {
				Element attributes = xml.createElement(GraphDocumentXML.ATTRIBUTES);
				GraphDocumentXML.putAttributes(xml, attributes, o.getAttributes().iterator());
				e.appendChild(attributes);
			}
			if (o instanceof VisualNode) {
				for (Iterator it = ((VisualNode)o).getVisualPorts().iterator(); it.hasNext();) {
					VisualPort p = (VisualPort)it.next();
					Element port = xml.createElement(GraphDocumentXML.PORT);
					port.setAttribute("name", p.getPort() instanceof Port ? ((Port)p.getPort()).getDenotation().getName()
						: String.valueOf(p.getPort()));
					port.setAttribute("x", String.valueOf(p.getDenotation().getPosition()[0]));
					port.setAttribute("y", String.valueOf(p.getDenotation().getPosition()[1]));
					port.setAttribute("depth", String.valueOf(p.getDepth()));
					e.appendChild(port);
				}
			}
			if (o.getBaseComposite() instanceof TableComposite) {
				CompositeTableModel model = ((TableComposite)o.getBaseComposite()).getModel();
				Element table = xml.createElement(GraphDocumentXML.TABLE);
				table.setAttribute("rows", String.valueOf(model.getRowCount()));
				table.setAttribute("columns", String.valueOf(model.getColumnCount()));
				for (int row = 0; row < model.getRowCount(); row++) {
					for (int column = 0; column < model.getColumnCount(); column++) {
						if (model.getCompositeAt(column, row) instanceof CompositeLabel) {
							Element cell = xml.createElement(GraphDocumentXML.CELL);
							cell.setAttribute("column", String.valueOf(column));
							cell.setAttribute("row", String.valueOf(row));
							cell.setAttribute("text", ((CompositeLabel)model.getCompositeAt(column, row)).getText());
							table.appendChild(cell);
						}
					}
				}
				e.appendChild(table);
			}
			if (o instanceof VisualSubgraph) {
				putObjects(xml, e, ((VisualSubgraph)o).getVisualGraphObjects(), ids);
			}
			parent.appendChild(e);
		}
	}
}
