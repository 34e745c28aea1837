package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;

/**
 * SaveVisualGraphCommand is the abstract superclass of all commands
 * which persist the content of a visual graph.
 */
public abstract class SaveVisualGraphCommand extends GraphDocumentCommand {

	/**
	 * @param applicationFrame
	 * @param id
	 */
	public SaveVisualGraphCommand(ApplicationFrame applicationFrame, String id) {
		// Only forwards. Subclasses inherit isEnabled, which turns saving off when running as an
		// applet.
		super(applicationFrame, id);
	}
	
	/**
	 * @see com.fensanix.generic.command.BaseCommand#isEnabled()
	 */
	public boolean isEnabled() {
		// If the application frame is running in the applet context 
		// disable the possibility to save the document.
		return super.isEnabled() && !getApplicationFrame().isApplet();
	}

}
