/* Stand-in for the framework class com.fensanix.graph.view.VisualGraphViewUtil: text search in labels and attributes, SVG export through SVGGraphics2D (gzip for svgz). */
package com.fensanix.graph.view;

import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graphics.Boundary;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.zip.GZIPOutputStream;

import org.jfree.graphics2d.svg.SVGGraphics2D;

/**
 * View utilities.
 */
public class VisualGraphViewUtil {
    /** Space around the drawing in an export. */
    public static final int EXPORT_MARGIN = 20;

    /**
     * @return whether the label or any attribute value (nested sets included) contains the text, ignoring case;
     * an empty text matches nothing.
     */
    public static boolean containsAttributeValue(VisualGraphObject o, String text) {
        String t = text.toLowerCase();
        return t.length() > 0 && (o.getLabel().toLowerCase().indexOf(t) >= 0 || contains(o.getAttributes(), t));
    }

    private static boolean contains(AttributeSet set, String t) {
        if (set == null) {
            return false;
        }
        for (Iterator it = set.iterator(); it.hasNext();) {
            Object v = ((Attribute)it.next()).getValue();
            if (v instanceof AttributeSet ? contains((AttributeSet)v, t) : String.valueOf(v).toLowerCase().indexOf(t) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the view's objects (no grid, no selection handles) as an SVG document on its background, gzipped when
     * compress is set; closes the stream when close is set.
     */
    public static void renderSVG(VisualGraphView view, OutputStream out, boolean close, boolean compress) throws IOException {
        renderSVG(view, out, close, compress, true);
    }

    /**
     * As the four-argument form; optimize writes coordinates with one decimal place instead of the full precision.
     */
    public static void renderSVG(VisualGraphView view, OutputStream out, boolean close, boolean compress, boolean optimize)
        throws IOException {
        Boundary b = view.getBoundingBox();
        if (b == null) {
            b = new Boundary(0, 0, 100, 100);
        }
        int w = b.getWidth() + 2 * EXPORT_MARGIN;
        int h = b.getHeight() + 2 * EXPORT_MARGIN;
        SVGGraphics2D g = new SVGGraphics2D(w, h);
        if (optimize) {
            g.setGeometryDP(1);
            g.setTransformDP(2);
        }
        g.setColor((Color)view.getPaint().getColor());
        g.fillRect(0, 0, w, h);
        g.translate(EXPORT_MARGIN - b.left, EXPORT_MARGIN - b.top);
        VisualGraphPainter.paintView(view, g, false);
        GZIPOutputStream zip = compress ? new GZIPOutputStream(out) : null;
        Writer writer = new OutputStreamWriter(zip != null ? zip : out, "UTF-8");
        writer.write(g.getSVGDocument());
        writer.flush();
        if (zip != null) {
            zip.finish();
        }
        if (close) {
            writer.close();
        }
    }
}
