package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;

import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;

/**
 * Base class for all commands that use AWT Swing help interface.
 */
class HelpBaseCommand extends CommonBaseCommand {

	/** Path of the help set to load. */
	private static String helpSetPath = "help/skeleton.hs";

	/** The loaded help set. */
	static HelpSet helpSet;

	/** The help broker of the loaded help set. */
	static HelpBroker helpBroker;

	/**
	 * Constructs a help base command.
	 * 
	 * @param applicationFrame
	 *            ApplicationFrame context.
	 * @param id
	 *            Command ID.
	 * @param helpSetPath
	 *            Path to the help set.
	 */
	HelpBaseCommand(ApplicationFrame applicationFrame, String id,
			String helpSetPath) {
		this(applicationFrame, id);
		loadHelpSet(helpSetPath);

	}

	/**
	 * Constructs a help base command.
	 * 
	 * @param applicationFrame
	 *            ApplicationFrame context.
	 * @param id
	 *            Command ID.
	 */
	HelpBaseCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}

	/**
	 * Returns the current help broker.
	 * 
	 * @return the help broker, or null if none is loaded.
	 */
	HelpBroker getHelpBroker() {
		return helpBroker;
	}

	/**
	 * Reloads help broker.
	 */
	void reloadBroker() {

		// The broker is cleared first, so getHelpBroker returns null if the reload is skipped or
		// fails.
		helpBroker = null;

		// reload
		reloadHelpSet();

	}

	/**
	 * Loads new help set.
	 * 
	 * @param helpSetPath
	 *            Path to a new help set.
	 */
	void loadHelpSet(String helpSetPath) {
		if (helpSetPath != null) {
			// A null path keeps the previous path. The path is static, so all help commands share
			// it.
			HelpBaseCommand.helpSetPath = helpSetPath;
		}
		reloadHelpSet();
	}

	/**
	 * Loads the help set and creates its broker; disables the command on
	 * failure.
	 */
	void reloadHelpSet() {
		// A command that is already disabled skips the reload, so a failed load keeps it disabled,
		// and after reloadBroker the broker stays null.
		if (isEnabled()) {
			try {
				ClassLoader cl;
				// The help set is found through the class loader of HelpCommand.
				cl = HelpCommand.class.getClassLoader();
				URL helpURL = HelpSet.findHelpSet(cl, helpSetPath);
				helpSet = new HelpSet(cl, helpURL);
				helpSet.setHomeID("intro");
				helpBroker = helpSet.createHelpBroker("MainWindow");
				setEnabled(true);
			} catch (Exception e) {
				// Any exception during loading disables the command instead of being thrown to the
				// caller.
				setEnabled(false);
			}
		}
	}

}
