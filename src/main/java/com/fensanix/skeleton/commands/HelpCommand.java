package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.help.CSH;
import javax.help.DefaultHelpBroker;

/**
 * Displays the help window.
 */
public class HelpCommand extends HelpBaseCommand {

	/**
	 * Constructs a help command.
	 * 
	 * @param applicationFrame
	 *            ApplicationFrame context.
	 * @param id
	 *            command ID.
	 * @param helpSetPath
	 *            Path to the help set.
	 */
	public HelpCommand(ApplicationFrame applicationFrame, String id, String helpSetPath) {
		super(applicationFrame, id, helpSetPath);
	}

	/**
	 * Shows the help window centered on the screen.
	 */
	public void perform(Object parameter) {
		// A failed help set load disables the command, so the broker is used only when enabled.
		if (isEnabled()) {

			super.perform(parameter);

			CSH.DisplayHelpFromSource helpDisplayer;

			helpDisplayer = new CSH.DisplayHelpFromSource(helpBroker);

			helpBroker.setDisplayed(true);
			// This cast requires the broker to be a DefaultHelpBroker. It runs after
			// setDisplayed(true).
			Frame helpFrame = (Frame) ((DefaultHelpBroker) helpBroker).getWindowPresentation().getHelpWindow();

			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			// This centers the window. For example, a 600x400 window on a 1280x1024 screen goes to
			// (340, 312).
			helpFrame.setLocation((dim.width - helpFrame.getWidth()) / 2, (dim.height - helpFrame.getHeight()) / 2);
			
			// give the help window an icon of the application itself
			if (getApplicationFrame().isApplet() == false) {
				helpFrame.setIconImage(((Frame) getApplicationFrame().getFrame()).getIconImage());
			}

		}
	}

	/**
	 * Reloads help broker.
	 */
	public void reloadBroker() {
		super.reloadBroker();
	}

}
