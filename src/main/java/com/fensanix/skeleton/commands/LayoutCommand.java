package com.fensanix.skeleton.commands;

import com.fensanix.application.Application;
import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.util.Observer;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.graph.LayoutObserver;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.skeleton.container.swing.SwingNavigatorContainer;

import java.awt.Component;

/**
 * Layout command for use with swing.
 * 
 */
public final class LayoutCommand extends AbstractLayoutCommand {

	/**
	 * Constructs new command.
	 * 
	 * @param applicationFrame
	 *            ApplicationFrame context.
	 * @param id
	 *            Command id.
	 * @param uiString
	 *            Layout name.
	 */
	public LayoutCommand(ApplicationFrame applicationFrame, String id,
			String uiString) {
		super(applicationFrame, id, uiString);
	}

	/**
	 * Constructs new command.
	 * 
	 * @param applicationFrame
	 *            ApplicationFrame context.
	 * @param id
	 *            Command id.
	 * @param uiString
	 *            Layout name.
	 * @param useDefault
	 *            Flag passed to the base command.
	 */
	public LayoutCommand(ApplicationFrame applicationFrame, String id,
			String uiString, boolean useDefault) {
		super(applicationFrame, id, uiString, useDefault);
	}

	protected LayoutController getDefaultLayoutController() {
		// get the default layout controller
		Application application = getApplicationFrame().getApplication();
		// Returns null when the application is not a GraphApplication.
		if (!(application instanceof GraphApplication)) {
			return null;
		}
		GraphApplication graphApplication = (GraphApplication) application;
		return graphApplication.getDefaultLayoutController();
	}

	/**
	 * Builds the observer animating the layout according to the preferences.
	 */
	protected Observer buildLayoutObserver() {
		// get observers
		Preferences prefs = getApplicationFrame().getApplication()
				.getPreferences();
		// All four flags default to false, so missing preferences leave every effect of the
		// animation on.
		final boolean suppressFilling = prefs
				.getBoolean("prefs.renderer.animation_suppress_filling", false);
		final boolean suppressText = prefs
				.getBoolean("prefs.renderer.animation_suppress_text", false);
		final boolean suppressNavigatorAnimation = prefs
				.getBoolean(
						"prefs.renderer.animation_navigator_animation", false);
		final boolean suppressZoomToFit = prefs
				.getBoolean("prefs.renderer.animation_suppress_zooming", false);

		LayoutObserver layoutObserver;

		// The navigator container must be a SwingNavigatorContainer, or this cast throws.
		layoutObserver = new LayoutObserver(
				getGraphApplication(),
				((SwingNavigatorContainer) getApplicationFrame().getNavigatorContainer())
						.getNavigatorPanel(), 1);
		layoutObserver.setSuppressFilling(suppressFilling);
		layoutObserver.setSuppressText(suppressText);
		layoutObserver.setSuppressNavigatorAnimation(suppressNavigatorAnimation);
		layoutObserver.setSuppressZoomToFit(suppressZoomToFit);

		return layoutObserver;
	}

	protected void showError(LayoutController layoutController) {
		// show message dialog with appropriate error message
		UIManager uiManager = getApplicationFrame().getApplication()
				.getUIManager();
		// errorMessage must not be null, since indexOf is called on it.
		String errorMessage = layoutController.getErrorMessage();
		// localization of hard coded error messages
		if (errorMessage.indexOf("graph is not a tree!") != -1) {
			errorMessage = uiManager.getText("graphlayout.error.notree");
		} else if (errorMessage.indexOf("graph is not a tree!") != -1) {
			errorMessage = uiManager.getText("graphlayout.error.notree");
		}
		// The localized "layout failed" text is always prepended, including to replaced messages.
		errorMessage = uiManager.getText("graphlayout.layoutFailed.text")
				+ errorMessage;
		SwingUtil.showError((Component) getApplicationFrame().getFrame(),
				errorMessage,
				uiManager.getText("graphlayout.layoutFailed.title"));
	}

	/**
	 * @see com.fensanix.gui.swing.graph.SwingGraphPanel#getRendererConfigurationLowDetail()
	 */
	protected AttributeSet getRendererConfigurationLowDetail() {
		// Delegates to the static configuration of SwingGraphPanel.
		return SwingGraphPanel.getRendererConfigurationLowDetail();
	}
}
