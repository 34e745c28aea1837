/* Stand-in for the framework class com.fensanix.graph.view.image.ImageExportViewConfigurator: renders a view into a BufferedImage as an ImageExportConfiguration says. */
package com.fensanix.graph.view.image;

import com.fensanix.graph.view.VisualGraphPainter;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graphics.Boundary;

import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

/**
 * Renders a view for a raster export.
 */
public class ImageExportViewConfigurator {
    private ImageExportConfiguration configuration;

    /**
     * Creates the configurator.
     */
    public ImageExportViewConfigurator(ImageExportConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * @return an RGB image of the configured size: the background, then the view's objects (no grid, no handles)
     * scaled to fit inside the insets (or at scale 1 in mode 1) and aligned as configured.
     */
    public BufferedImage createImage(VisualGraphView view) {
        ImageExportConfiguration c = configuration;
        BufferedImage image = new BufferedImage(Math.max(1, c.getWidth()), Math.max(1, c.getHeight()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(c.getBackgroundColor().getAWTColor());
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            c.isAntialias() ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        Boundary b = view.getBoundingBox();
        if (b != null) {
            Insets in = c.getInsets() instanceof Insets ? (Insets)c.getInsets()
                : c.getInsets() instanceof Integer ? margin(((Integer)c.getInsets()).intValue()) : margin(10);
            double aw = image.getWidth() - in.left - in.right;
            double ah = image.getHeight() - in.top - in.bottom;
            double scale = new Integer(1).equals(c.getMode()) ? 1.0
                : Math.min(aw / Math.max(1, b.getWidth()), ah / Math.max(1, b.getHeight()));
            double x = in.left + align(c.getHorizontalAlignment(), aw - b.getWidth() * scale, SwingConstants.LEFT, SwingConstants.RIGHT);
            double y = in.top + align(c.getVerticalAlignment(), ah - b.getHeight() * scale, SwingConstants.TOP, SwingConstants.BOTTOM);
            g.translate(x, y);
            g.scale(scale, scale);
            g.translate(-b.left, -b.top);
            VisualGraphPainter.paintView(view, g, false);
        }
        g.dispose();
        return image;
    }

    private static Insets margin(int m) {
        return new Insets(m, m, m, m);
    }

    private static double align(Object alignment, double free, int low, int high) {
        int a = alignment instanceof Integer ? ((Integer)alignment).intValue() : SwingConstants.CENTER;
        return a == low ? 0 : a == high ? free : free / 2;
    }
}
