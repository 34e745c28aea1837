/*
 * Flips antialiasing on the graph panel of the active MDI document and reports the panel's current
 * setting as the toggle state.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.graph.SwingGraphPanel;

public class ToggleAntialiasCommand extends GraphDocumentCommand implements ToggleCommand {

	public ToggleAntialiasCommand(ApplicationFrame applicationFrame) {
		super(applicationFrame, "Command.ToggleAntialias");
	}

	public void perform(Object data) {
		GraphDocument document = (GraphDocument) this.getApplicationFrame().getMDIComponent().getActiveDocument();
		// With no active document nothing changes and the status is not updated.
		if (document != null) {
			// The panel is cast to SwingGraphPanel, so a panel of any other class throws
			// ClassCastException.
			SwingGraphPanel panel = (SwingGraphPanel) document.getGraphPanel();
			panel.setAntialiasing(!panel.isAntialiasing());
			panel.repaint();

			this.getApplicationFrame().updateStatus(this, null);
		}
	}
	
	/**
	 * @see com.fensanix.generic.command.ToggleCommand#isActive()
	 */
	public boolean isActive() {
		// Reads the active document on every call, so the state follows whichever document is
		// active. It is false when none is.
		GraphDocument document = (GraphDocument) this.getApplicationFrame().getMDIComponent().getActiveDocument();
		if (document != null) {
			SwingGraphPanel panel = (SwingGraphPanel) document.getGraphPanel();
			
			return panel.isAntialiasing();
		}
		return false;
	}

}
