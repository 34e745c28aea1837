/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.VisualGraphImageUtil: the size
 * of an image showing a whole graph at scale 1.
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Size;

public class VisualGraphImageUtil {
	/** Margin (pixels) on each side, the default insets of an image export. */
	public static final int MARGIN = 10;

	/**
	 * @return the size of the graph's bounding box plus MARGIN on each side (2 MARGIN square for an
	 * empty graph)
	 */
	public static Size getPreferredSize(VisualGraphView view) {
		Boundary box = view.getBoundingBox();
		if (box == null) {
			return new Size(2 * MARGIN, 2 * MARGIN);
		}
		return new Size(box.getWidth() + 2 * MARGIN, box.getHeight() + 2 * MARGIN);
	}
}
