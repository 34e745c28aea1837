/*
 * Helper of the stand-in document reader and writer (not a framework class): the optional parts
 * of the plain XML document form that the Save As options add, each written when its option is on
 * and read back on open.
 *
 *   <layouts node="Grid" edge="Straight" automatic="true" automaticEdges="false">   (DocSetting.SaveLayout)
 *     <layout name="Column" layouter="Grid"><attributes>...</attributes></layout>
 *   </layouts>
 *   <styles><descriptor name fill="paint:.." line="stroke:.." text="#aarrggbb" font fontsize fontstyle/>
 *     <item name descriptor [geometry]/></styles>                                   (DocSetting.SaveStyles)
 *   <geometries><geometry name shape [routing] arrow width height/></geometries>   (DocSetting.SaveGeometry)
 *   <images><image key="file:.." format="png">base64</image></images>            (DocSetting.SaveImages)
 *   <preview format="png">base64</preview>                                        (DocSetting.SavePreview)
 *
 * The filters ("used" or "all") choose the layouts, styles and geometries the document uses, or
 * every one there is. On open the layouts go into the view's layout controller, styles and
 * geometries into the pools where missing there, and images into the ImagePool where it cannot
 * give one (its file gone).
 */
package com.fensanix.gui.swing.document;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.fensanix.composite.geometry.Geometry;
import com.fensanix.composite.geometry.GeometryPool;
import com.fensanix.composite.style.StyleDescriptor;
import com.fensanix.composite.style.StyleItem;
import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.composite.style.StylePool;
import com.fensanix.composite.util.XmlResource;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.image.ImageExportConfiguration;
import com.fensanix.graph.view.image.ImageExportViewConfigurator;
import com.fensanix.graphics.FormatPool;
import com.fensanix.graphics.ImagePool;
import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.Size;
import com.fensanix.graphics.image.Raster;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.graph.VisualGraphImageUtil;

final class GraphDocumentParts {
	/** The longer side of the preview image, in pixels. */
	private static final int PREVIEW_SIZE = 160;

	private GraphDocumentParts() {
	}

	/** Appends the parts whose Save As options the document has on. */
	static void write(Document xml, Element root, GraphDocument document) throws IOException {
		VisualGraphView view = document.getGraphPanel().getVisualGraph();
		if (isOn(document, "DocSetting.SaveLayout") && view.getLayoutController() instanceof GraphLayoutController) {
			root.appendChild(layouts(xml, (GraphLayoutController)view.getLayoutController(),
				isUsed(document, "DocSetting.SaveLayoutsFilter")));
		}
		if (isOn(document, "DocSetting.SaveStyles")) {
			root.appendChild(styles(xml, view, isUsed(document, "DocSetting.SaveStyleFilter")));
		}
		if (isOn(document, "DocSetting.SaveGeometry")) {
			root.appendChild(geometries(xml, view, isUsed(document, "DocSetting.SaveGeometryFilter")));
		}
		if (isOn(document, "DocSetting.SaveImages")) {
			Element images = xml.createElement("images");
			String format = Boolean.FALSE.equals(document.getDocumentSetting("DocSetting.CompressImages")) ? "bmp" : "png";
			for (Iterator it = imageKeys(view).iterator(); it.hasNext();) {
				String key = (String)it.next();
				Raster raster = ImagePool.get(key);
				if (raster != null) {
					Element image = imageElement(xml, "image", raster.getImage(), format);
					image.setAttribute("key", key);
					images.appendChild(image);
				}
			}
			root.appendChild(images);
		}
		if (isOn(document, "DocSetting.SavePreview")) {
			Size size = VisualGraphImageUtil.getPreferredSize(view);
			double scale = Math.min(1.0, (double)PREVIEW_SIZE / Math.max(size.extensions[0], size.extensions[1]));
			ImageExportConfiguration configuration = new ImageExportConfiguration();
			configuration.setWidth((int)Math.max(1, Math.round(size.extensions[0] * scale)));
			configuration.setHeight((int)Math.max(1, Math.round(size.extensions[1] * scale)));
			configuration.setInsets(new Integer(0));
			root.appendChild(imageElement(xml, "preview",
				new ImageExportViewConfigurator(configuration).createImage(view), "png"));
		}
	}

	/**
	 * Reads the parts the file holds, before its objects are made (so that they find their styles,
	 * geometries and images).
	 */
	static void read(Element root, VisualGraphView view) throws Exception {
		Element geometries = GraphDocumentXML.child(root, "geometries");
		for (Node n = geometries == null ? null : geometries.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && GeometryPool.get(((Element)n).getAttribute("name")) == null) {
				Element e = (Element)n;
				GeometryPool.pool(new Geometry(e.getAttribute("name"), e.getAttribute("shape"), XmlResource.get(e, "routing", null),
					"true".equals(e.getAttribute("arrow")), XmlResource.getInt(e, "width", 80), XmlResource.getInt(e, "height", 50)));
			}
		}
		Element styles = GraphDocumentXML.child(root, "styles");
		for (Node n = styles == null ? null : styles.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) {
				continue;
			}
			Element e = (Element)n;
			String name = e.getAttribute("name");
			if ("descriptor".equals(e.getTagName()) && StylePool.get(name) == null) {
				StylePool.pool(new StyleDescriptor(name, FormatPool.parsePaintFormat(e.getAttribute("fill")),
					FormatPool.parseStrokeFormat(e.getAttribute("line")), XmlResource.getColor(e, "text", 0xFF000000),
					e.getAttribute("font"), XmlResource.getInt(e, "fontsize", 12), XmlResource.getInt(e, "fontstyle", 0)));
			} else if ("item".equals(e.getTagName()) && StyleItemPool.get(name) == null) {
				StyleItemPool.pool(new StyleItem(name, e.getAttribute("descriptor"), XmlResource.get(e, "geometry", null)));
			}
		}
		Element images = GraphDocumentXML.child(root, "images");
		for (Node n = images == null ? null : images.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ImagePool.get(((Element)n).getAttribute("key")) == null) {
				BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(n.getTextContent())));
				if (image != null) {
					ImagePool.pool(((Element)n).getAttribute("key"), new Raster(image));
				}
			}
		}
		Element layouts = GraphDocumentXML.child(root, "layouts");
		if (layouts != null && view.getLayoutController() instanceof GraphLayoutController) {
			GraphLayoutController controller = (GraphLayoutController)view.getLayoutController();
			for (Node n = layouts.getFirstChild(); n != null; n = n.getNextSibling()) {
				Object layouter = n instanceof Element ? controller.getBaseLayouter(((Element)n).getAttribute("layouter")) : null;
				if (layouter != null) {
					String name = ((Element)n).getAttribute("name");
					controller.addLayoutContext(layouter, name);
					Element attributes = GraphDocumentXML.child((Element)n, GraphDocumentXML.ATTRIBUTES);
					controller.setLayoutAttributeSet(name, attributes == null ? null : GraphDocumentXML.getAttributeSet(attributes));
				}
			}
			controller.setNodeLayoutContext(layouts.getAttribute("node"));
			controller.setEdgeLayoutContext(layouts.getAttribute("edge"));
			controller.enableDynamicNodeLayout("true".equals(layouts.getAttribute("automatic")));
			controller.enableDynamicEdgeLayout("true".equals(layouts.getAttribute("automaticEdges")));
		}
	}

	private static boolean isOn(GraphDocument document, String key) {
		return Boolean.TRUE.equals(document.getDocumentSetting(key));
	}

	private static boolean isUsed(GraphDocument document, String filterKey) {
		return "used".equals(document.getDocumentSetting(filterKey));
	}

	/** The controller's layouts (only its current node and edge layouts when used), and its flags. */
	private static Element layouts(Document xml, GraphLayoutController controller, boolean used) {
		Element layouts = xml.createElement("layouts");
		layouts.setAttribute("node", controller.getNodeLayoutContext());
		layouts.setAttribute("edge", controller.getEdgeLayoutContext());
		layouts.setAttribute("automatic", String.valueOf(controller.isDynamicNodeLayoutEnabled()));
		layouts.setAttribute("automaticEdges", String.valueOf(controller.isDynamicEdgeLayoutEnabled()));
		List names = new ArrayList(controller.getNodeLayoutNames());
		names.addAll(controller.getEdgeLayoutNames());
		for (Iterator it = names.iterator(); it.hasNext();) {
			String name = (String)it.next();
			if (used && !name.equals(controller.getNodeLayoutContext()) && !name.equals(controller.getEdgeLayoutContext())) {
				continue;
			}
			Element layout = xml.createElement("layout");
			layout.setAttribute("name", name);
			// the base layout is the first registered name (a built-in one) of the same layouter
			for (Iterator base = names.iterator(); base.hasNext();) {
				String baseName = (String)base.next();
				if (controller.getBaseLayouter(baseName) == controller.getBaseLayouter(name)) {
					layout.setAttribute("layouter", baseName);
					break;
				}
			}
			AttributeSet attributes = controller.getLayoutAttributeSet(name);
			if (attributes != null) {
				Element e = xml.createElement(GraphDocumentXML.ATTRIBUTES);
				GraphDocumentXML.putAttributes(xml, e, attributes.iterator());
				layout.appendChild(e);
			}
			layouts.appendChild(layout);
		}
		return layouts;
	}

	/** The style items the objects use (or all) with their descriptors. */
	private static Element styles(Document xml, VisualGraphView view, boolean used) {
		Collection items = StyleItemPool.names();
		if (used) {
			items = new LinkedHashSet();
			for (Iterator it = view.getAllVisualGraphObjects().iterator(); it.hasNext();) {
				items.add(((VisualGraphObject)it.next()).getStyleName());
			}
		}
		Element styles = xml.createElement("styles");
		Set descriptors = new LinkedHashSet(used ? new ArrayList() : StylePool.names());
		for (Iterator it = items.iterator(); it.hasNext();) {
			StyleItem item = StyleItemPool.get((String)it.next());
			if (item != null) {
				Element e = xml.createElement("item");
				e.setAttribute("name", item.getName());
				e.setAttribute("descriptor", item.getDescriptorName());
				if (item.getGeometryName() != null) {
					e.setAttribute("geometry", item.getGeometryName());
				}
				styles.appendChild(e);
				descriptors.add(item.getDescriptorName());
			}
		}
		for (Iterator it = descriptors.iterator(); it.hasNext();) {
			StyleDescriptor d = (StyleDescriptor)StylePool.get((String)it.next());
			if (d != null) {
				Element e = xml.createElement("descriptor");
				e.setAttribute("name", d.getName());
				e.setAttribute("fill", d.getFill().getDescription());
				e.setAttribute("line", d.getStroke().getDescription());
				e.setAttribute("text", XmlResource.colorText(d.getTextColorValue()));
				e.setAttribute("font", d.getFontFamily());
				e.setAttribute("fontsize", String.valueOf(d.getFontSize()));
				e.setAttribute("fontstyle", String.valueOf(d.getFontStyle()));
				styles.appendChild(e);
			}
		}
		return styles;
	}

	/** The geometries the objects and their styles use (or all). */
	private static Element geometries(Document xml, VisualGraphView view, boolean used) {
		Collection names = GeometryPool.names();
		if (used) {
			names = new LinkedHashSet();
			for (Iterator it = view.getAllVisualGraphObjects().iterator(); it.hasNext();) {
				VisualGraphObject o = (VisualGraphObject)it.next();
				StyleItem item = StyleItemPool.get(o.getStyleName());
				names.add(o.getGeometryName());
				names.add(item == null ? null : item.getGeometryName());
			}
		}
		Element geometries = xml.createElement("geometries");
		for (Iterator it = names.iterator(); it.hasNext();) {
			Geometry g = GeometryPool.get((String)it.next());
			if (g != null) {
				Element e = xml.createElement("geometry");
				e.setAttribute("name", g.getName());
				e.setAttribute("shape", g.getShape());
				if (g.getRouting() != null) {
					e.setAttribute("routing", g.getRouting());
				}
				e.setAttribute("arrow", String.valueOf(g.hasArrow()));
				e.setAttribute("width", String.valueOf(g.getWidth()));
				e.setAttribute("height", String.valueOf(g.getHeight()));
				geometries.appendChild(e);
			}
		}
		return geometries;
	}

	/** The ImagePool keys of the objects' images: image fills, and the files of image nodes. */
	private static Set imageKeys(VisualGraphView view) {
		Set keys = new LinkedHashSet();
		for (Iterator it = view.getAllVisualGraphObjects().iterator(); it.hasNext();) {
			VisualGraphObject o = (VisualGraphObject)it.next();
			PaintFormat fill = o.getBaseComposite().getFrame().getPaint();
			if (fill != null && fill.getType() == PaintFormat.TEXTURE && fill.getTextureKey() != null) {
				keys.add(fill.getTextureKey());
			}
			Attribute custom = o.getAttributes() == null ? null : o.getAttributes().get("Custom");
			Object path = custom != null && custom.getValue() instanceof AttributeSet
				? ((AttributeSet)custom.getValue()).getValue("Image") : null;
			if (path != null && path.toString().length() > 0) {
				keys.add("file:" + path);
			}
		}
		return keys;
	}

	/** An element holding the image in the format (png, or bmp without alpha), base64 coded. */
	private static Element imageElement(Document xml, String tag, BufferedImage image, String format) throws IOException {
		if ("bmp".equals(format) && image.getType() != BufferedImage.TYPE_INT_RGB) {
			BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
			rgb.createGraphics().drawImage(image, 0, 0, null);
			image = rgb;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, format, bytes);
		Element e = xml.createElement(tag);
		e.setAttribute("format", format);
		e.setTextContent(Base64.getEncoder().encodeToString(bytes.toByteArray()));
		return e;
	}
}
