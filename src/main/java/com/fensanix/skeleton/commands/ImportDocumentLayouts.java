package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.BaseCommand;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;

/**
 * Opens the layouts of the active graph document.
 */
public class ImportDocumentLayouts extends GraphDocumentCommand {

	public ImportDocumentLayouts(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}

	public void perform(Object parameter) {
		// check for active document
		Document activeDocument = getApplicationFrame().getMDIComponent()
				.getActiveDocument();
		// Does nothing unless the active document is a graph document. Its visual graph is the
		// parameter for the open-layouts command.
		if (activeDocument instanceof GraphDocument) {
			// set graph document
			super.perform(parameter);
			// execute import layouts command
			BaseCommand command = getApplicationFrame().getCommandRegistry()
					.get("Command.OpenLayouts");
			// If no command is registered under this id, nothing happens.
			if (command != null) {
				command
						.perform(((GraphDocument) activeDocument)
								.getGraphPanel().getVisualGraph());
			}
		}
	}

}
