/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.VisualGraphImageUtil: the size
 * of an image of a whole graph.
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Size;

public class VisualGraphImageUtil {
	/**
	 * @return the size of the graph's bounding box at scale 1 (1 x 1 for an empty graph)
	 */
	public static Size getPreferredSize(VisualGraphView view) {
		Boundary box = view.getBoundingBox();
		if (box == null) {
			return new Size(1, 1);
		}
		return new Size(Math.max(1, box.getWidth()), Math.max(1, box.getHeight()));
	}
}
