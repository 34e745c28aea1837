/*
 * Saves the current graph document to the file it already has, or hands off to the command
 * registered under "23006" when there is no file or an information check rejects the save. The
 * check is built from the frame's preferences, UI manager, rule registry and root frame, plus the
 * default layout controller when the frame is a SwingApplicationFrame. The frame's status is
 * updated at the end of both paths unless the early return for a missing command is taken.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.Command;
import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.document.persistence.SwingDocumentInformationCheck;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Frame;
import java.io.File;

/**
 * SaveCommand saves the current {@link GraphDocument} in its current file.
 * If the document has no file yet, or saving it would lose information,
 * the save-as command is performed instead.
 */
public final class SaveCommand extends SaveVisualGraphCommand {

	/**
	 * @param frame
	 * @param id
	 */
	public SaveCommand(ApplicationFrame frame, String id) {
		super(frame, id);
	}

	/**
	 * @see com.fensanix.generic.command.Command#perform(java.lang.Object)
	 */
	public void perform(Object target) {
		super.perform(target);
		GraphDocument graphDocument = getGraphDocument();
		File file = graphDocument.getFile();
		if (file == null) {
			CommandRegistry commandRegistry = getApplicationFrame().getCommandRegistry();
			// This path uses the looked-up command without a null check, so it must be registered
			// when a document without a file is saved.
			BaseCommand command = commandRegistry.get("23006");
			command.perform(null);
		} else {
            SwingDocumentInformationCheck check = new SwingDocumentInformationCheck(
            		getApplicationFrame().getPreferences(),
            		getApplicationFrame().getUIManager(),
            		getApplicationFrame().getRuleRegistry(),
                        (getApplicationFrame() instanceof SwingApplicationFrame)?
                            ((SwingApplicationFrame)getApplicationFrame()).
                            getDefaultLayoutController():null,
            		(Frame)getApplicationFrame().getRootFrame());
            // A false result skips the direct write and delegates instead; a true result writes to
            // the existing file.
            if (!check.checkForLostInformation(graphDocument)) {
                 CommandRegistry commandRegistry = getApplicationFrame().getCommandRegistry();
                                         Command command = commandRegistry.get("23006");
                 if (command == null) { 
                         // Returning here also skips the status update at the end of the method.
                         return; 
                 }
                 command.perform(null);
            } else {
                 getApplicationFrame().saveDocument(graphDocument, file);
            }
        }
        getApplicationFrame().updateStatus(this, graphDocument);	
    }
}
