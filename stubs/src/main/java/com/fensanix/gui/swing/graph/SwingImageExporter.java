/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.SwingImageExporter: makes the
 * image of a whole graph through the configurator (size, background, antialiasing, insets,
 * alignment and mode of its configuration).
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
	 * @param view the view whose objects are painted (without grid and selection handles)
	 * @param configurator the export configuration
	 * @return a BufferedImage (RGB) of the configured size
	 */
	public Image exportImage(VisualGraphView view, ImageExportViewConfigurator configurator) {
		return configurator.createImage(view);
	}
}
