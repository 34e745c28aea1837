/*
 * Closes the active document after an optional save prompt and records its file in the recently
 * used list. perform hands the active document to closeDocument. closeDocument first leaves
 * fullscreen, then asks whether to save a modified graph document and saves through the command
 * registered under 23005. Unless the user cancelled, it removes the document from the MDI
 * component. It returns the dialog option so a caller looping over documents can stop.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.Command;
import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.generic.util.prefs.PreferenceUtilities;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Closes the active Document, asking whether a modified
 * document should be saved before closing.
 */
public class CloseCommand extends DocumentCommand {

	public CloseCommand(
		ApplicationFrame applicationFrame,
		String id)
	{
		super(applicationFrame, id);
	}

	public void perform(Object uiObject)
	{
		super.perform(uiObject);
		
		Document document= getDocument();
		closeDocument(document);
		getApplicationFrame().updateStatus(this, document);
	}

	public boolean isEnabled()
	{
		final Document document= getDocument();
		if(document != null) return true;
		return false;
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
	}

	/**
	 * Queries the user whether the given graph document should be saved
	 * if it was modified, and closes it within the view component.
	 * Returns the chosen dialog option.
	 */
	public int closeDocument(final Document document)
	{        
 	    // Stays CANCEL unless a branch below replaces it; a modified document whose save did not
 	    // clear its modified flag also ends up as CANCEL.
 	    int result= JOptionPane.CANCEL_OPTION;

        // Turns fullscreen off when the fullscreen toggle is registered and active; any exception
        // here is swallowed so closing goes on.
        try
        {
            final BaseCommand command= getApplicationFrame().
                getCommandRegistry().get("Command.ToggleFullscreen");
            if(command instanceof ToggleCommand)
	        {
	            final ToggleCommand toggleCommand= (ToggleCommand)command;
                if(toggleCommand.isActive())
                    toggleCommand.perform(null);//this one turns fullscreen off again
	        }
        }
        catch(Exception e)
        {
        }
                        
		// Only a GraphDocument whose panel reports changes is prompted; every other document,
		// including one without a panel, is removed at once and reported as NO_OPTION.
		if(document instanceof GraphDocument && ((GraphDocument)document).getGraphPanel() != null
			&& ((GraphDocument)document).getGraphPanel().isModified())
		{
			getApplicationFrame().getMDIComponent().setActiveDocument(document);
			// Parents the dialog on the frame, falling back to the applet when there is no frame.
			result= SwingUtil.showConfirmDialogWithCancel(
				getApplicationFrame().getFrame() != null ? (Component)getApplicationFrame().getFrame() : (Component)getApplicationFrame().getApplet(),
				getApplicationFrame().getUIManager().getText(
                    "msg.savechanges",
                    new Object[]{" '" + document.getName()+"'"}),  //$NON-NLS-1$
				getApplicationFrame().getUIManager().getText("msg.savechanges.title"),  //$NON-NLS-1$
				getApplicationFrame().getUIManager());

			if(result == JOptionPane.YES_OPTION)
			{
				doSaveConfirmedAction(document);
		
				// A document still modified after the save command stays open and is reported as
				// CANCEL.
				if(document.isModified())
				{
					result= JOptionPane.CANCEL_OPTION;
				}
			}

			// Dismissing the dialog (CLOSED_OPTION) also keeps the document open.
			if(result != JOptionPane.CANCEL_OPTION && result != JOptionPane.CLOSED_OPTION)
			{
				// Reached for YES after a successful save and for NO.
				final boolean close=
					isCloseConfirmed();
				if(close)
				{
					getApplicationFrame().getMDIComponent().removeDocument(document);
				}
			}
		}
		else
		{
			result= JOptionPane.NO_OPTION;
			getApplicationFrame().getMDIComponent().removeDocument(document);
		}

		// This runs whatever the result, so a document kept open by a cancel is still added to the
		// recent files list when it has a file.
		if(document.getFile() != null)
		{
            final Preferences preferences= getApplicationFrame().getPreferences();
            // List size defaults to 10 and is read from prefs.files.listsize when preferences
            // exist.
            int size= 10;
            if(preferences != null) size= preferences.getInt("prefs.files.listsize", 10);
			// Pushes the absolute path onto the FIFO list under prefs.files.rclist, capped at that
			// size, then rebuilds the menu; the cast requires a SwingApplicationFrame.
			PreferenceUtilities.addToFifoList(
				getApplicationFrame().getPreferences(),
				"prefs.files.rclist",
				document.getFile().getAbsolutePath(),
				size);
			((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper().updateRecentlyUsedFilesMenu(getApplicationFrame());
		}

		return result;
	}

	protected void doSaveConfirmedAction(final Document document)
	{
		final CommandRegistry commandRegistry= getApplicationFrame().getCommandRegistry();
		// Performs the command registered under 23005 with null data; closeDocument then checks
		// isModified to learn whether saving worked.
		final Command command= commandRegistry.get("23005");
		command.perform(null);
	}

	/**
	 * Hook consulted after YES or NO; returning false from an override keeps the document open
	 * while that answer is still returned.
	 */
	public boolean isCloseConfirmed()
	{
		return true;
	}
}
