/* Stand-in for the framework class com.fensanix.graph.view.VisualNodePlacement: places the top-level nodes of a view at random spots inside a rectangle. */
package com.fensanix.graph.view;

import com.fensanix.graphics.Boundary;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Node placement.
 */
public class VisualNodePlacement {
    private static final Random random = new Random();

    /**
     * Moves every top-level node to a random place with its box inside (x, y, width, height); nothing for an empty view.
     */
    public static void random(VisualGraphView view, double x, double y, double width, double height) {
        for (Iterator it = ((List)view.getVisualNodes()).iterator(); it.hasNext();) {
            VisualNode n = (VisualNode)it.next();
            Boundary b = n.getBaseComposite().getBoundingBox();
            int nx = (int)(x + random.nextDouble() * Math.max(0, width - b.getWidth()));
            int ny = (int)(y + random.nextDouble() * Math.max(0, height - b.getHeight()));
            VisualGraphObjects.translate(Collections.singletonList(n), nx - b.left, ny - b.top);
        }
    }
}
