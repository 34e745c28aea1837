/*
 * Shows or hides the right column of the Swing application frame through its frame layout
 * controller, and reports that column's visibility as the toggle state.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.skeleton.swing.SwingApplicationFrame;
import com.fensanix.skeleton.swing.SwingFrameLayoutController;

public class ToggleRightColumnCommand extends CommonBaseCommand implements ToggleCommand {

	public ToggleRightColumnCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}

	public void perform(Object data) {
		super.perform(data);
		// The column is toggled before the status and menu tools are refreshed, so both reflect
		// the new visibility.
		doPerform();
		getApplicationFrame().updateStatus(this, null);
		((SwingApplicationFrame) getApplicationFrame()).getMenuTool().updateTools();
	}
	
	protected void doPerform() {
		// The application frame is cast to SwingApplicationFrame, so any other frame class throws
		// ClassCastException. Without a layout controller the toggle does nothing.
		SwingFrameLayoutController layoutController = ((SwingApplicationFrame) getApplicationFrame()).getFrameLayoutController();
		if (null != layoutController) {
			layoutController.toggleRightColumn();
		}		
	}
	
	/**
	 * @see com.fensanix.generic.command.ToggleCommand#isActive()
	 */
	public boolean isActive() {
		SwingFrameLayoutController layoutController = ((SwingApplicationFrame) getApplicationFrame()).getFrameLayoutController();
		if (null != layoutController) {
			return layoutController.isRightColumnVisible();
		}
		// Without a layout controller the column is reported as not visible.
		return false;
	}

}
