package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.BaseCommand;

/**
 * Adds common methods to all other commands.
 */
public class CommonBaseCommand extends BaseCommand
{
	private ApplicationFrame applicationFrame;

	public CommonBaseCommand(
		ApplicationFrame applicationFrame,
		String commandId)
	{
		// applicationFrame must not be null, since its registry is read before the field is set.
		super(applicationFrame.getCommandRegistry(), commandId);
		this.applicationFrame= applicationFrame;
	}

	/**
	 * Sets the message of the applications status bar to this commands title,
	 * followed by an ellipsis unless the title ends with a period.
	 */
	public void perform(Object data)
	{
		String message= getTitle();
		// For example, "Open" becomes "Open...", while "Done." stays unchanged. A null title
		// reaches the status bar as null.
		if(message != null && ! message.endsWith("."))  //$NON-NLS-1$
		{
			message= message + "..."; //$NON-NLS-1$
		}
		// The status bar may be absent, in which case nothing is shown.
		if(getApplicationFrame().getStatusBar() != null)
			getApplicationFrame().getStatusBar().setMessage(message);
	}

	/**
	 * Returns the title of this command, looked up by its id.
	 */
	public String getTitle()
	{
		// The command id doubles as the text key for the title.
		return getApplicationFrame().getUIManager().getText(getId());
	}

	public ApplicationFrame getApplicationFrame()
	{
		return applicationFrame;
	}

}
