/*
 * Inserts a deep copy of the pooled table node at the origin, at least 150 by 150 and never
 * smaller than the node's minimum size. Any failure, including a missing template, shows the
 * exception text in an error dialog. The command is enabled only while the table template is
 * pooled.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graphics.Size;
import com.fensanix.gui.swing.SwingUtil;

import java.awt.Component;

/**
 * Inserts a table node.
 */
public class InsertTableCommand extends AbstractInsertElementCommand {

	/**
	 * Constructs new command.
	 * 
	 * @param applicationFrame
	 *            ApplicationFrame context.
	 * @param id
	 *            Command id.
	 */
	public InsertTableCommand(
			com.fensanix.application.ApplicationFrame applicationFrame,
			String id) {
		super(applicationFrame, id);
	}

	/**
	 * Performs the command.
	 * 
	 * @param parameter
	 *            Command parameter.
	 */
	public void perform(Object parameter) {
		super.perform(parameter);
		try {
			Object table = ElementPool.get("TableNode").deepCopy();
			int defaultSizeX = 150;
			int defaultSizeY = 150;
			int x = 0;
			int y = 0;
			Size tableSize = ((VisualNode) table).getComposite()
					.getMinimumSize();
			int width = tableSize.extensions[0];
			int height = tableSize.extensions[1];

			// Each side is the larger of 150 and the minimum size, e.g. a minimum of 200 x 120
			// gives 200 x 150.
			addElement((VisualNode) table, x, y, Math.max(defaultSizeX, width),
					Math.max(defaultSizeY, height));
		} catch (Exception ex) {
			SwingUtil.showError((Component) getApplicationFrame().getFrame(), ex.toString(),
					getApplicationFrame().getUIManager().getText("dialog.error.title"));
		}
	}

	/**
	 * Checks availability of this command.
	 */
	public boolean isEnabled() {
		return super.isEnabled() && ElementPool.get("TableNode") != null;
	}

}
