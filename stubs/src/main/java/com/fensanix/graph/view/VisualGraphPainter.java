/* Helper of the graph stand-ins: paints views and single objects with Graphics2D in model coordinates (shapes by geometry, colours from the style, labels, ports, edges with arrow heads, group boxes, table grids, images, selection handles) and hit-tests objects. */
package com.fensanix.graph.view;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.CompositeLabel;
import com.fensanix.composite.CompositeViewGrid;
import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.composite.defaultimpl.table.CompositeTableModel;
import com.fensanix.composite.defaultimpl.table.SelectionItems;
import com.fensanix.composite.geometry.Geometry;
import com.fensanix.composite.style.StyleDescriptor;
import com.fensanix.composite.style.StyleItem;
import com.fensanix.composite.style.StyleItemInfo;
import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;
import com.fensanix.graphics.ImagePool;
import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.StrokeFormat;
import com.fensanix.graphics.image.Raster;
import com.fensanix.graphics.primitive2D.Rect2D;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Iterator;

/**
 * Painting and hit-testing of visual graph objects.
 */
public class VisualGraphPainter {
    /** Colour of selection handles. */
    public static final Color HANDLE_COLOR = new Color(0, 90, 220);
    /** Half size of a selection handle. */
    public static final int HANDLE = 3;
    /** Radius of the dot marking a port. */
    private static final int PORT = 3;

    /**
     * Paints a view: grid (if visible, within the drawing area), objects in painting order, selection handles.
     */
    public static void paintView(VisualGraphView view, Graphics2D g) {
        paintView(view, g, true);
    }

    /**
     * Paints a view; with decorations off (for export) neither the grid nor selection handles are drawn.
     */
    public static void paintView(VisualGraphView view, Graphics2D g, boolean decorations) {
        Object aa = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        Shape clip = g.getClip();
        Stroke stroke = g.getStroke();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            view.isAntialias() ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
            view.isAntialias() ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        CoordinateSystem cs = view.getCoordinateSystem();
        Rectangle2D area = new Rectangle2D.Double(cs.getScaleMinimum(0), cs.getScaleMinimum(1),
            cs.getScaleMaximum(0) - cs.getScaleMinimum(0), cs.getScaleMaximum(1) - cs.getScaleMinimum(1));
        if (view.isClipping()) {
            g.clip(area);
        }
        if (decorations && view.getGrid().isVisible()) {
            paintGrid(view.getGrid(), area, g);
        }
        for (Iterator it = view.getAllVisualGraphObjects().iterator(); it.hasNext();) {
            paintObject((VisualGraphObject)it.next(), g, !view.isAttendPrintingHints());
        }
        for (Iterator it = view.getAllVisualGraphObjects().iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            if (decorations && o.getBaseComposite().isSelected()) {
                paintHandles(o, g);
            }
        }
        g.setClip(clip);
        g.setStroke(stroke);
        if (aa != null) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa);
        }
    }

    private static void paintGrid(CompositeViewGrid grid, Rectangle2D area, Graphics2D g) {
        int step = Math.max(2, grid.getSpacing());
        int sub = grid.getSubSections();
        boolean dots = "Dot".equalsIgnoreCase(grid.getStyle());
        for (int pass = 0; pass < 2; pass++) {
            StrokeFormat sf = pass == 0 ? grid.getSubSectionStroke() : grid.getStroke();
            if (pass == 0 && sub < 2) {
                continue;
            }
            double d = pass == 0 ? (double)step / sub : step;
            g.setColor(sf.getColor());
            g.setStroke(sf.toStroke());
            for (double x = area.getMinX(); x <= area.getMaxX(); x += d) {
                if (dots) {
                    for (double y = area.getMinY(); y <= area.getMaxY(); y += d) {
                        g.fill(new Rectangle2D.Double(x - 0.5, y - 0.5, 1, 1));
                    }
                } else {
                    g.draw(new Line2D.Double(x, area.getMinY(), x, area.getMaxY()));
                }
            }
            if (!dots) {
                for (double y = area.getMinY(); y <= area.getMaxY(); y += d) {
                    g.draw(new Line2D.Double(area.getMinX(), y, area.getMaxX(), y));
                }
            }
        }
    }

    /**
     * Paints one object (without children and handles); group backgrounds are filled when fillGroups is set.
     */
    public static void paintObject(VisualGraphObject o, Graphics2D g, boolean fillGroups) {
        BaseComposite c = o.getBaseComposite();
        Rect2D frame = c.getFrame();
        StyleDescriptor style = descriptorOf(frame);
        PaintFormat fill = frame.getPaint() != null ? frame.getPaint() : style == null ? null : style.getFill();
        StrokeFormat line = frame.getStroke() != null ? frame.getStroke() : style == null ? null : style.getStroke();
        Color lineColor = line == null ? Color.black : line.getColor();
        g.setStroke(line == null ? new BasicStroke(1) : line.toStroke());
        Font font = (Font)frame.getInfoValue("font");
        g.setFont(font != null ? font : style == null ? new Font("Dialog", Font.PLAIN, 12) : style.getFont());
        Color textColor = style == null ? Color.black : style.getTextColor();
        if (o instanceof VisualEdge) {
            paintEdge((VisualEdge)o, g, lineColor, textColor);
            return;
        }
        Boundary b = c.getBoundingBox();
        String shapeName = shapeOf(o);
        Shape shape = outline(shapeName, b);
        if (!"text".equals(shapeName) && (fillGroups || !(o instanceof VisualSubgraph))) {
            fillShape(g, shape, b, fill, o);
        }
        if (!"text".equals(shapeName)) {
            g.setColor(lineColor);
            g.draw(shape);
        }
        if ("document".equals(shapeName)) {
            int f = Math.min(12, Math.min(b.getWidth(), b.getHeight()) / 3);
            g.drawLine(b.right - f, b.top, b.right - f, b.top + f);
            g.drawLine(b.right - f, b.top + f, b.right, b.top + f);
        } else if ("chart".equals(shapeName)) {
            int n = 4;
            int w = b.getWidth() / (2 * n + 1);
            for (int i = 0; i < n; i++) {
                int h = (b.getHeight() - 10) * (i + 1) / (n + 1);
                g.drawRect(b.left + w * (2 * i + 1), b.bottom - 5 - h, w, h);
            }
        }
        if (c instanceof TableComposite) {
            paintTable((TableComposite)c, b, g, lineColor, textColor);
        }
        g.setColor(textColor);
        if (o instanceof VisualSubgraph) {
            FontMetrics fm = g.getFontMetrics();
            g.drawString(o.getLabel(), b.left + 4, b.top + fm.getAscent() + 2);
        } else {
            drawText(g, o.getLabel(), b);
        }
        if (o instanceof VisualNode) {
            // each port as a small dot in the line colour where it sits on the node
            g.setColor(lineColor);
            for (Iterator it = ((VisualNode)o).getVisualPorts().iterator(); it.hasNext();) {
                int[] p = ((VisualPort)it.next()).getPosition();
                g.fillOval(p[0] - PORT, p[1] - PORT, 2 * PORT, 2 * PORT);
            }
        }
    }

    private static void paintEdge(VisualEdge e, Graphics2D g, Color lineColor, Color textColor) {
        int[] r = e.getRoute();
        g.setColor(lineColor);
        for (int i = 0; i + 3 < r.length; i += 2) {
            g.drawLine(r[i], r[i + 1], r[i + 2], r[i + 3]);
        }
        Geometry geo = e.getGeometry();
        if (geo == null || geo.hasArrow()) {
            int n = r.length;
            double ang = Math.atan2(r[n - 1] - r[n - 3], r[n - 2] - r[n - 4]);
            int len = 10;
            Polygon head = new Polygon();
            head.addPoint(r[n - 2], r[n - 1]);
            head.addPoint((int)Math.round(r[n - 2] - len * Math.cos(ang - 0.4)), (int)Math.round(r[n - 1] - len * Math.sin(ang - 0.4)));
            head.addPoint((int)Math.round(r[n - 2] - len * Math.cos(ang + 0.4)), (int)Math.round(r[n - 1] - len * Math.sin(ang + 0.4)));
            g.setStroke(new BasicStroke(1));
            g.fill(head);
        }
        if (e.getLabel().length() > 0) {
            Coordinate at = ((VisualEdgeComposite)e.getBaseComposite()).getSign().getLocation();
            FontMetrics fm = g.getFontMetrics();
            g.setColor(textColor);
            g.drawString(e.getLabel(), at.components[0] - fm.stringWidth(e.getLabel()) / 2, at.components[1] - 3);
        }
    }

    private static void paintTable(TableComposite t, Boundary b, Graphics2D g, Color lineColor, Color textColor) {
        CompositeTableModel m = t.getModel();
        int cols = m.getColumnCount();
        int rows = m.getRowCount();
        if (cols == 0 || rows == 0) {
            return;
        }
        g.setColor(lineColor);
        for (int i = 1; i < cols; i++) {
            int x = b.left + b.getWidth() * i / cols;
            g.drawLine(x, b.top, x, b.bottom);
        }
        for (int j = 1; j < rows; j++) {
            int y = b.top + b.getHeight() * j / rows;
            g.drawLine(b.left, y, b.right, y);
        }
        for (Iterator it = t.getSelectedCells().iterator(); t.isSelected() && it.hasNext();) {
            SelectionItems.TableCell cell = (SelectionItems.TableCell)it.next();
            g.drawRect(b.left + b.getWidth() * cell.column / cols + 2, b.top + b.getHeight() * cell.row / rows + 2,
                b.getWidth() / cols - 4, b.getHeight() / rows - 4);
        }
        g.setColor(textColor);
        for (int i = 0; i < cols; i++) {
            for (int j = 0; j < rows; j++) {
                Object cell = m.getCompositeAt(i, j);
                if (cell instanceof CompositeLabel) {
                    drawText(g, ((CompositeLabel)cell).getText(), new Boundary(b.left + b.getWidth() * i / cols,
                        b.top + b.getHeight() * j / rows, b.left + b.getWidth() * (i + 1) / cols, b.top + b.getHeight() * (j + 1) / rows));
                }
            }
        }
    }

    private static void fillShape(Graphics2D g, Shape shape, Boundary b, PaintFormat fill, VisualGraphObject o) {
        Raster image = null;
        if (fill != null && fill.getType() == PaintFormat.TEXTURE && fill.getTextureKey() != null) {
            image = ImagePool.get(fill.getTextureKey());
        }
        if (image == null && "image".equals(shapeOf(o))) {
            String path = imagePath(o);
            image = path == null ? null : ImagePool.get("file:" + path);
        }
        if (image != null) {
            g.drawImage(image.getImage(), b.left, b.top, b.getWidth(), b.getHeight(), null);
            return;
        }
        if (fill == null) {
            g.setColor(Color.white);
        } else if (fill.getType() == PaintFormat.NONE || fill.getType() == PaintFormat.TEXTURE) {
            return;
        } else if (fill.getType() == PaintFormat.GRADIENT) {
            g.setPaint(new GradientPaint(b.left, b.top, fill.getColor(), b.left, b.bottom, fill.getColor2()));
        } else {
            g.setColor(fill.getColor());
        }
        g.fill(shape);
    }

    private static String imagePath(VisualGraphObject o) {
        AttributeSet set = o.getAttributes();
        Attribute custom = set == null ? null : set.get("Custom");
        if (custom != null && custom.getValue() instanceof AttributeSet) {
            Attribute image = ((AttributeSet)custom.getValue()).get("Image");
            if (image != null && image.getValue() != null && String.valueOf(image.getValue()).length() > 0) {
                return String.valueOf(image.getValue());
            }
        }
        return null;
    }

    private static void drawText(Graphics2D g, String text, Boundary b) {
        if (text == null || text.length() == 0) {
            return;
        }
        String[] lines = text.split("\n");
        FontMetrics fm = g.getFontMetrics();
        int y = b.getCenterY() - lines.length * fm.getHeight() / 2 + fm.getAscent();
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], b.getCenterX() - fm.stringWidth(lines[i]) / 2, y);
            y += fm.getHeight();
        }
    }

    /**
     * Paints the selection handles of an object: corners and edge middles of a node, route points of an edge.
     */
    public static void paintHandles(VisualGraphObject o, Graphics2D g) {
        g.setStroke(new BasicStroke(1));
        int[] pts;
        if (o instanceof VisualEdge) {
            pts = ((VisualEdge)o).getRoute();
        } else {
            Boundary b = o.getBaseComposite().getBoundingBox();
            pts = new int[] {b.left, b.top, b.getCenterX(), b.top, b.right, b.top, b.right, b.getCenterY(), b.right, b.bottom,
                b.getCenterX(), b.bottom, b.left, b.bottom, b.left, b.getCenterY()};
        }
        for (int i = 0; i + 1 < pts.length; i += 2) {
            g.setColor(Color.white);
            g.fillRect(pts[i] - HANDLE, pts[i + 1] - HANDLE, 2 * HANDLE, 2 * HANDLE);
            g.setColor(HANDLE_COLOR);
            g.drawRect(pts[i] - HANDLE, pts[i + 1] - HANDLE, 2 * HANDLE, 2 * HANDLE);
        }
    }

    /**
     * @return whether a model point hits the object (edges: within 4 units of the route).
     */
    public static boolean hits(VisualGraphObject o, int x, int y) {
        if (o instanceof VisualEdge) {
            int[] r = ((VisualEdge)o).getRoute();
            for (int i = 0; i + 3 < r.length; i += 2) {
                if (Line2D.ptSegDist(r[i], r[i + 1], r[i + 2], r[i + 3], x, y) <= 4) {
                    return true;
                }
            }
            return false;
        }
        return outline(shapeOf(o), o.getBaseComposite().getBoundingBox()).contains(x, y)
            || o.getBaseComposite().getBoundingBox().contains(x, y) && "text".equals(shapeOf(o));
    }

    /** @return the shape kind of an object: from its geometry, else its style item's geometry, else "rectangle". */
    static String shapeOf(VisualGraphObject o) {
        Geometry g = o.getGeometry();
        if (g == null) {
            StyleItemInfo info = (StyleItemInfo)o.getBaseComposite().getFrame().getInfoValue("style");
            String name = info == null || info.styleitem == null ? null : info.styleitem.getGeometryName();
            g = com.fensanix.composite.geometry.GeometryPool.get(name);
        }
        if (g != null) {
            return g.getShape();
        }
        return o instanceof VisualSubgraph ? "group" : "rectangle";
    }

    private static Shape outline(String shape, Boundary b) {
        double x = b.left;
        double y = b.top;
        double w = b.getWidth();
        double h = b.getHeight();
        if ("ellipse".equals(shape)) {
            return new Ellipse2D.Double(x, y, w, h);
        }
        if ("roundrect".equals(shape) || "group".equals(shape)) {
            return new RoundRectangle2D.Double(x, y, w, h, 16, 16);
        }
        if ("diamond".equals(shape)) {
            Polygon p = new Polygon();
            p.addPoint(b.getCenterX(), b.top);
            p.addPoint(b.right, b.getCenterY());
            p.addPoint(b.getCenterX(), b.bottom);
            p.addPoint(b.left, b.getCenterY());
            return p;
        }
        return new Rectangle2D.Double(x, y, w, h);
    }

    /**
     * @return the descriptor of the style item on the frame, else that of "Default" (null if none).
     */
    public static StyleDescriptor descriptorOf(Rect2D frame) {
        StyleItemInfo info = (StyleItemInfo)frame.getInfoValue("style");
        StyleItem item = info == null ? null : info.styleitem;
        StyleDescriptor d = item == null ? null : item.getDescriptor();
        if (d == null) {
            StyleItem def = StyleItemPool.get("Default");
            d = def == null ? null : def.getDescriptor();
        }
        return d;
    }
}
