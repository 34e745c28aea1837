package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;

import java.awt.event.ActionEvent;

import javax.help.BadIDException;
import javax.help.CSH;

/**
 * Shows a contexthelp balloon for a swing component when the user requests help
 * by clicking the component.
 *
 */
public class ContextHelpCommand extends HelpBaseCommand {
	
	public ContextHelpCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}

	/**
	 * Creates a new displayHelpAfterTracking action and
	 * processes it.
	 */
	public void perform(Object obj) {
		try {
			// Starts tracking the user's next click and shows that component's help in a popup.
			// The ActionEvent is only a placeholder to trigger it.
			new CSH.DisplayHelpAfterTracking(helpSet, "javax.help.Popup", "popup").actionPerformed(new ActionEvent(new Object(), 1, "")); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (BadIDException x) {
			return;
		} catch (NullPointerException x) {
			return;
		}
	}

}
