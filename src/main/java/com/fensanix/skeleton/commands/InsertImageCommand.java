/*
 * Lets the user pick one or more image files and inserts each as a copy of the pooled image node,
 * sized from the image and placed at diagonal offsets. perform shows a modal file chooser opened
 * at the remembered directory, stores the parent directory of the first chosen file back to the
 * preferences, calls addImage for each file, then updates the view once and repaints. addImage
 * pools the image under a "file:" key if it is not pooled yet, records the path in the node's
 * Custom attributes, gives the node's frame a stroke and a paint that refers to that key, and adds
 * the node through addElement.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.BaseComposite;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graphics.FormatPool;
import com.fensanix.graphics.ImagePool;
import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.StrokeFormat;
import com.fensanix.graphics.awt.AWTImageOperations;
import com.fensanix.graphics.image.Raster;
import com.fensanix.graphics.primitive2D.Rect2D;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;

import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

public class InsertImageCommand extends AbstractInsertElementCommand {

	public InsertImageCommand(
			com.fensanix.application.ApplicationFrame applicationFrame,
			String id) {
		super(applicationFrame, id);
	}

	public void perform(Object parameter) {
		super.perform(parameter);
		// Any exception in the chooser, the preferences or the refresh is swallowed here; addImage
		// catches its own failures, so one bad file does not stop the others.
		try {
			// get the file name
			GraphFileChooserDialog gfcDialog = new GraphFileChooserDialog(
					(Frame) getApplicationFrame().getFrame(), getApplicationFrame()
							.getLocale(), getApplicationFrame().getUIManager(),
					null, getApplicationFrame().getUIManager().getText(
							"Dialog.InsertImage.Title"), false,
					56);

			gfcDialog.setModal(true);

			Preferences prefs = getApplicationFrame().getPreferences();

			if (prefs != null) {
				// An empty default means no directory is stored; a stored directory that no longer
				// exists is ignored and the chooser keeps its own start directory.
				String lastDir = prefs.get("prefs.directories.insertImage", "");
				if (lastDir.length() > 0) {
					File f = new File(lastDir);
					if (f.exists()) {
						gfcDialog.setCurrentDirectory(f);
					}
				}
			}

			SwingUtil.showDialog(gfcDialog, 2, 2);

			File[] files = gfcDialog.getSelectedFiles();

			// A null result ends the command without touching the preferences or the view.
			if (files == null) {
				return;
			}

			if (prefs != null) {
				try {
					// Only the parent of the first file is remembered; a failure to store it is
					// ignored so the insertion still goes ahead.
					prefs.put("prefs.directories.insertImage", files[0]
							.getParent());
				} catch (Exception e) {
				}
			}

			int i = 0;

			for (i = 0; i < files.length; i++) {
				// Each file is shifted 20 units further on both axes, e.g. the third file (i = 2)
				// goes to offset 40, 40.
				addImage(files[i], 0 + 20 * i, 0 + 20 * i);
			}

			GraphDocument gd = getGraphDocument();

			VisualGraphView vgv = gd.getGraphPanel().getVisualGraph();

			// One update and repaint covers the whole batch of inserted images.
			vgv.updateView(true);
			gd.getGraphPanel().repaint();

		} catch (Exception ex) {
		}
	}

	public void addImage(File file) {
		addImage(file, 0, 0);
	}

	public void addImage(File file, int offsetX, int offsetY) {
		try {
			String path = file.getPath();
			// The same key is used for the pool lookup and for the paint format below, so the
			// node's fill finds the pooled raster; inserting the same file again reuses that
			// raster without reloading.
			String searchKey = "file:" + path;
			// load the image resource on the fly if it is not pooled yet

			Raster iconRaster = ImagePool.get(searchKey);

			if (iconRaster == null) {
				AWTImageOperations op = new AWTImageOperations();

				Image image = Toolkit.getDefaultToolkit().getImage(path);

				if (image != null) {
					MediaTracker mt = new MediaTracker((Frame) getApplicationFrame()
							.getFrame());
					mt.addImage(image, 0);
					// Blocks for up to 3000 ms; the raster is converted and pooled only if the
					// tracker reports no error, otherwise the error dialog is shown.
					mt.waitForAll(3000);
					if (!mt.isErrorAny()) {
						iconRaster = op.convertImageToRaster(image);
						ImagePool.pool(searchKey, iconRaster);
					}
				}
				if (iconRaster == null) {
					SwingUtil.showError((Frame) getApplicationFrame().getFrame(),
							getApplicationFrame().getUIManager().getText(
									"Error.InsertImageFailed"),
							getApplicationFrame().getUIManager().getText(
									"dialog.error.title"));
				}

			}
			// Reached with null only after the error dialog, so no node without an image is added.
			if (iconRaster == null) {
				return;
			}
			// Deep copy keeps the pooled template unchanged; a missing template throws here and is
			// reported by the catch below.
			VisualNode node = (VisualNode) ElementPool.get("ImageNode").deepCopy();
			AttributeSet nodeAttributes = node.getNode().getAttributes();
			if (nodeAttributes != null) {
				Attribute customAttribute = nodeAttributes
						.get("Custom");
				if (customAttribute != null) {
					AttributeSet customSubAttributes = (AttributeSet) customAttribute
							.getValue();
					Attribute imageAttribute = customSubAttributes
							.get("Image");
					// The path is added as a new Image attribute or overwrites the existing one;
					// without a Custom attribute the path is not recorded but the node is still
					// inserted.
					if (imageAttribute == null) {
						customSubAttributes
								.add(AttributeFactory.newInstance()
										.newAttribute("Image",
												path));
					} else {
						imageAttribute.setValue(path);
					}
				}
				node.getNode().setAttributes(nodeAttributes);
			}

			// set stroke and image fill of the node's frame
			BaseComposite nodeComposite = node.getBaseComposite();
			// The first primitive is taken as the node's frame; if it is not a Rect2D the cast
			// fails and the error dialog is shown.
			Rect2D rect = (Rect2D) nodeComposite.getPrimitiveIterator().next();
			StrokeFormat sf = FormatPool
					.parseStrokeFormat(StrokeFormat.getCanonicalDescription(
							0, -1, -10066330));
			rect.setStroke(sf);

			PaintFormat pf = FormatPool
					.parsePaintFormat(PaintFormat.getCanonicalDescription(
							3, 0, 0,
							0,
							0, searchKey, 0, false));

			rect.setPaint(pf);

			int width;
			// A zero dimension falls back to 500, e.g. a 0 x 300 raster gives 500 x 300 before
			// toLog.
			if (iconRaster.getWidth() == 0)
			{
				width = 500;
			} else {
				width = iconRaster.getWidth();
			}
			int height;
			if (iconRaster.getHeight() == 0) {
				height = 500;
			} else {
				height = iconRaster.getHeight();
			}

			double[] imageSize = new double[] { width, height };
			// toLog changes the array in place, since its entries are read afterwards and
			// truncated to int for the node size.
			toLog(imageSize);

			addElement(node, offsetX, offsetY, (int) imageSize[0],
					(int) imageSize[1]);
		} catch (Exception ex) {
			SwingUtil.showError((Frame) getApplicationFrame().getFrame(),
					getApplicationFrame().getUIManager().getText(
							"Error.InsertImageFailed"),
					getApplicationFrame().getUIManager().getText(
							"dialog.error.title"));
		}

	}

	/**
	 * Checks availability of this command.
	 */
	public boolean isEnabled() {
		return super.isEnabled() && ElementPool.get("ImageNode") != null;
	}
}
