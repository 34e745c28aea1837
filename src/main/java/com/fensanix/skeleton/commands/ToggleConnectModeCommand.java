/*
 * Toggles view mode 1024 on the current visual graph view and keeps the cancel command's list in
 * step with it. Turning the mode off also runs a layout pass through the automatic layout command
 * when that command is active. isActive tests the same bit as 0x400. The command is enabled only
 * while that mode is on or view mode 2 is enabled.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphDocument;

public class ToggleConnectModeCommand extends GraphDocumentCommand implements
		ToggleCommand {

	public ToggleConnectModeCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}
	
	public void perform(Object data) {
		super.perform(data);

		VisualGraphView view = this.getVisualGraphView();
		if (view != null) {
			if (!(view.isActing() && !(view.isModeEnabled(1024)))) { // only toggle when the view is idle or already in connect mode
				if (this.isActive()) {
					view.disableMode(1024);
					// Looks up the command registered under id 23080. A command of another class
					// there throws ClassCastException, while a missing one is skipped.
					ToggleAutomaticLayoutCommand layoutCommand = (ToggleAutomaticLayoutCommand) this.getApplicationFrame().getCommandRegistry().get("23080");
					if (layoutCommand != null) {
						if (layoutCommand.isActive()) {
							layoutCommand.triggerLayout();
						}
					}
				}
				else {
					view.enableMode(1024);
				}
				// revalidateCancelable runs after the toggle, so it sees the new isActive value.
				this.revalidateCancelable();
				this.getApplicationFrame().updateStatus(this, null);
			}
		}
	}
	
	/**
	 * Adds this command to the cancel command while the mode is on and removes it otherwise.
	 * Nothing happens if no Command.Cancel is registered.
	 */
	protected void revalidateCancelable() {
		CancelCommand cancelCommand = (CancelCommand) this.getApplicationFrame().getCommandRegistry().get("Command.Cancel");
		if (cancelCommand != null) {
			if (isActive()) {
				cancelCommand.addCancelable(this);
			}
			else {
				cancelCommand.removeCancelable(this);
			}
		}
	}
	
	/**
	 * @see com.fensanix.generic.command.ToggleCommand#isActive()
	 */
	public boolean isActive() {
		GraphDocument document = this.getGraphDocument();
		if (document != null) {
			VisualGraphView view = document.getGraphPanel().getVisualGraph();
			int mode = view.getModemask();
			// 0x400 equals 1024, the mode that perform enables and disables.
			if((mode&0x400)!=0) {
				return true;
			}
		}
		return false;
	}

	public boolean isEnabled() {
		boolean enabled = super.isEnabled();
		if(enabled) {
			// Once the mode is on, the command stays enabled so that it can be switched off.
			// Otherwise view mode 2 must be enabled.
			enabled = this.isActive() || this.getVisualGraphView().isModeEnabled(2);
		}
		return enabled;
	}
}
