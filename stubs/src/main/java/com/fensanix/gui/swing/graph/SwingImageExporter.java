/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.SwingImageExporter: paints a whole
 * graph into a BufferedImage of the configured size and background, scaled to fit inside the
 * insets and centred.
 */
package com.fensanix.gui.swing.graph;

import java.awt.Image;

import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.image.ImageExportViewConfigurator;

public class SwingImageExporter {
	/** Creates an exporter. */
	public SwingImageExporter() {
	}

	/**
	 * @param view the view whose objects are painted
	 * @param configurator size, background, antialiasing and insets of the image
	 * @return a BufferedImage (RGB) of the configured size
	 */
	public Image exportImage(VisualGraphView view, ImageExportViewConfigurator configurator) {
		throw new UnsupportedOperationException("stand-in: not yet");
	}
}
