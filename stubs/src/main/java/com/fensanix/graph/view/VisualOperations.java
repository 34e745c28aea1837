/* Stand-in for the framework class com.fensanix.graph.view.VisualOperations: moving, mirroring, sorting, fitting and zooming of visual objects. */
package com.fensanix.graph.view;

import com.fensanix.composite.coordinate.ScalePool;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Operations on the objects and the zoom of a view.
 */
public class VisualOperations {
    /**
     * Mirrors/scales all top-level objects about the centre of their common box (journalled): -1 mirrors an axis.
     */
    public static void applyScale(VisualGraphView view, double sx, double sy) {
        Boundary all = view.getBoundingBox();
        if (all == null) {
            return;
        }
        view.journalPreAction();
        double cx = all.getCenterX();
        double cy = all.getCenterY();
        for (Iterator it = view.getAllVisualGraphObjects().iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            if (o instanceof VisualNode) {
                Boundary b = o.getBaseComposite().getBoundingBox();
                int x1 = (int)Math.round(cx + (b.left - cx) * sx);
                int x2 = (int)Math.round(cx + (b.right - cx) * sx);
                int y1 = (int)Math.round(cy + (b.top - cy) * sy);
                int y2 = (int)Math.round(cy + (b.bottom - cy) * sy);
                ((VisualNode)o).getComposite().setBoundingBox(x1, x2, y1, y2);
            }
        }
        view.journalPostAction();
        view.updateView();
    }

    /**
     * @return the move (a Coordinate) that brings the box of the objects (a Collection) into the rectangle, whose
     * width and height are read as its right and bottom edges (as the fit command passes the drawing area);
     * (0,0) if they already fit or there are none.
     */
    public static Object fit(Object objects, Rectangle area) {
        Boundary b = VisualGraphObjects.boundingBox((Collection)objects);
        if (b == null) {
            return new Coordinate(0, 0);
        }
        return new Coordinate(shift(b.left, b.right, area.x, area.width), shift(b.top, b.bottom, area.y, area.height));
    }

    private static int shift(int low, int high, int min, int max) {
        if (low < min) {
            return min - low;
        }
        if (high > max) {
            return Math.max(min - low, max - high);
        }
        return 0;
    }

    /**
     * @return the selected objects at every depth.
     */
    public static Collection getDeepSelection(VisualGraphView view) {
        return view.getDeepSelection();
    }

    /**
     * Moves objects (a Collection of VisualGraphObjects) by a Coordinate delta; subgraphs move with their children.
     */
    public static void translate(Object objects, Object delta) {
        Coordinate d = (Coordinate)delta;
        VisualGraphObjects.translate((Collection)objects, d.components[0], d.components[1]);
    }

    /**
     * @return the zoom factor clamped to 1% .. 1000%.
     */
    public static double validateZoom(double zoom) {
        return Math.max(ScalePool.MIN_SCALE, Math.min(ScalePool.MAX_SCALE, zoom));
    }

    /** Sorts objects by the left edge of their boxes. */
    public static void xSortedVGOs(List objects) {
        Collections.sort(objects, new Comparator() {
            public int compare(Object a, Object b) {
                return ((VisualGraphObject)a).getBaseComposite().getBoundingBox().left
                    - ((VisualGraphObject)b).getBaseComposite().getBoundingBox().left;
            }
        });
    }

    /** Sorts objects by the top edge of their boxes. */
    public static void ySortedVGOs(List objects) {
        Collections.sort(objects, new Comparator() {
            public int compare(Object a, Object b) {
                return ((VisualGraphObject)a).getBaseComposite().getBoundingBox().top
                    - ((VisualGraphObject)b).getBaseComposite().getBoundingBox().top;
            }
        });
    }

    /**
     * Zooms and scrolls the view so that the given objects (a Collection; a Boundary means all objects, with that
     * Boundary as the insets) fill the view's device area.
     */
    public static void zoomToFit(VisualGraphView view, Object what) {
        if (what instanceof Boundary) {
            zoomToFit(view, view.getAllVisualGraphObjects(), (Boundary)what, ScalePool.MAX_SCALE, true);
        } else {
            zoomToFit(view, (Collection)what, new Boundary(20, 20, 20, 20), ScalePool.MAX_SCALE, true);
        }
    }

    /**
     * Zooms and scrolls the view so the box of the objects plus the insets (left, top, right, bottom in model units)
     * fills the view's device area, with a zoom of at most maxZoom; with center, the box is centred. Without a known
     * device size (getViewValues 0) only the viewport origin moves.
     */
    public static void zoomToFit(VisualGraphView view, Collection objects, Boundary insets, double maxZoom, boolean center) {
        Boundary b = VisualGraphObjects.boundingBox(new ArrayList(objects));
        if (b == null) {
            return;
        }
        double w = b.getWidth() + insets.left + insets.right;
        double h = b.getHeight() + insets.top + insets.bottom;
        double[] device = view.getViewValues();
        double zoom = view.getScaleX();
        if (device[0] > 0 && device[1] > 0) {
            zoom = validateZoom(Math.min(maxZoom, Math.min(device[0] / w, device[1] / h)));
        }
        double vw = device[0] > 0 ? device[0] / zoom : w;
        double vh = device[1] > 0 ? device[1] / zoom : h;
        double x = b.left - insets.left;
        double y = b.top - insets.top;
        if (center) {
            x = b.getCenterX() - vw / 2;
            y = b.getCenterY() - vh / 2;
        }
        view.setScaleX(zoom);
        view.setScaleY(zoom);
        view.setViewportAndViewValues(new double[] {x, y, vw, vh}, device);
    }
}
