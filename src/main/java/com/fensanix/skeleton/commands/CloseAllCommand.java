/*
 * Closes every open document in turn through the CloseCommand registered under id 23004, stopping
 * at the first cancelled save prompt, then refreshes the status with the documents still open.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Closes all currently open Documents, asking whether modified
 * documents should be saved before closing.
 */
public final class CloseAllCommand extends DocumentCommand {
	
	public CloseAllCommand(
		ApplicationFrame applicationFrame,
		String id)
	{
		super(applicationFrame, id);
	}

	public boolean isEnabled()
	{
		final Document document= getDocument();
		if(document != null) return true;
		return false;
	}

	public void perform(Object uiObject)
	{
		super.perform(uiObject);

		final CloseCommand closeCommand= (CloseCommand)getApplicationFrame().
			getCommandRegistry().get("23004");

		// Copies the list into an array so the loop walks a fixed snapshot while closeDocument
		// removes documents.
		List documents= getApplicationFrame().getMDIComponent().getDocuments();
		final GraphDocument[] allDocuments= (GraphDocument[])documents.toArray(
			new GraphDocument[documents.size()]);

		for(int i= 0; i< allDocuments.length; ++i)
		{
			final int result= closeCommand.closeDocument(allDocuments[i]);

			// Only CANCEL stops the loop; a dismissed dialog moves on to the next document.
			if(result == JOptionPane.CANCEL_OPTION) break;
		}
		getApplicationFrame().updateStatus(
					this,
					getApplicationFrame().getMDIComponent().getDocuments());
	}
}
