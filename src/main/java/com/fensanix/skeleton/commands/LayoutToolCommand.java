/*
 * Opens a dialog for editing the layout parameters of the active graph document's layout
 * controller, keeping at most one such dialog visible. Each new dialog gets a layout observer
 * configured from the animation preferences, and the status bar's progress bar is registered with
 * the controller's layout service first. The layoutDialog field keeps the last dialog, so calling
 * perform while it is visible does nothing.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.ProgressBar;
import com.fensanix.gui.swing.dialog.graphtools.GraphLayoutDialog;
import com.fensanix.gui.swing.graph.LayoutObserver;
import com.fensanix.skeleton.container.swing.SwingNavigatorContainer;

import java.awt.Frame;

/**
 * This command is used to display a dialog adjusting the layout algorithm
 * parameters.
 * 
 * 
 */
public class LayoutToolCommand extends EditGraphDocumentCommand {

	/** The dialog handling GraphLayoutControllers. */
	private GraphLayoutDialog layoutDialog;

	/**
	 * Constructs new command.
	 * 
	 * @param applicationFrame
	 *            ApplicationFrame context.
	 * @param id
	 *            Command id.
	 */
	public LayoutToolCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}

	/**
	 * Performs the command.
	 * 
	 * @param parameter
	 *            Command parameter.
	 */
	public void perform(Object parameter) {
		super.perform(parameter);

		// A hidden or never-built dialog is replaced by a new one rather than reshown, so each
		// opening picks up the current document's controller.
		if (layoutDialog == null || !layoutDialog.isVisible()) {
			ApplicationFrame applicationFrame = getApplicationFrame();

			GraphDocument graphDocument = getGraphDocument();

			GraphPanel graphPanel = graphDocument.getGraphPanel();

			GraphApplication graphApplication = getGraphApplication();

			// The view's controller must be a GraphLayoutController; any other type makes the cast
			// throw.
			GraphLayoutController layoutController = (GraphLayoutController) graphPanel
					.getVisualGraph().getLayoutController();

			// get observers
			Preferences prefs = getApplicationFrame().getPreferences();
			// Each of the four animation flags is false when the preference is unset.
			final boolean suppressFilling = prefs
					.getBoolean("prefs.renderer.animation_suppress_filling",
							false);
			final boolean suppressText = prefs
					.getBoolean("prefs.renderer.animation_suppress_text", false);
			final boolean suppressNavigatorAnimation = prefs
					.getBoolean(
							"prefs.renderer.animation_navigator_animation",
							false);
			final boolean suppressZoomToFit = prefs
					.getBoolean(
							"prefs.renderer.animation_suppress_zooming", false);

			LayoutObserver layoutObserver;

			layoutObserver = new LayoutObserver(
					getGraphApplication(),
					((SwingNavigatorContainer) getApplicationFrame().getNavigatorContainer())
							.getNavigatorPanel(),
					2);
			layoutObserver.setSuppressFilling(suppressFilling);
			layoutObserver.setSuppressText(suppressText);
			layoutObserver
					.setSuppressNavigatorAnimation(suppressNavigatorAnimation);
			layoutObserver.setSuppressZoomToFit(suppressZoomToFit);

			ProgressBar progressBar = getApplicationFrame().getStatusBar()
					.getProgressBar();
			// Registered on every new dialog, before the dialog is built.
			layoutController.getLayoutService().addProgressListener(
					progressBar);

			layoutDialog = new GraphLayoutDialog(
					graphApplication, (Frame) applicationFrame
							.getFrame(), layoutController,
					layoutObserver, null);
			// Set before showDialog so the translator is in place when the dialog first appears.
			layoutDialog.setAttributeEditorTranslator(applicationFrame
					.getLayoutEditorTranslator());

			SwingUtil.showDialog(layoutDialog, 3, 1);
		}

	}
}
