/*
 * Opens a new shape format dialog for the current selection and, unless the user cancels it,
 * applies the chosen format to the same selection list before updating the frame status.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.ShapeFormatDialog;

import java.awt.Frame;
import java.util.List;

/**
 * ShapeFormatCommand 
 * - opens a shape format dialog 
 */
public final class ShapeFormatCommand extends GraphDocumentSelectionCommand {

	/**
	 * @param frame
	 * @param id
	 */
	public ShapeFormatCommand(ApplicationFrame frame, String id) {
		super(frame, id);
	}

	/** 
	 * @see com.fensanix.generic.command.Command#perform(Object)
	 */
	public void perform(Object target) {
		super.perform(target);
		ShapeFormatDialog dialog = new ShapeFormatDialog(
		        (Frame) getApplicationFrame().getFrame(),
				getApplicationFrame().getUIManager());
        List selection = getSelection();
        dialog.setShapes(selection);
		SwingUtil.showDialog(dialog, 2,
				1);
		// The status update below runs whether or not the dialog was cancelled.
		if (!dialog.wasCancelled()) dialog.applyChanges(selection);
		getApplicationFrame().updateStatus(this, null);
	}
}
