package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.view.VisualNode;

/**
 * Inserts a chart node.
 */
public class InsertChartCommand extends AbstractInsertElementCommand {

	/**
	 * Constructs new command.
	 * 
	 * @param applicationFrame
	 *            ApplicationFrame context.
	 * @param id
	 *            Command id.
	 */
	public InsertChartCommand(com.fensanix.application.ApplicationFrame applicationFrame,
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
			Object table = ElementPool.get("ChartNode");
			int x = 2500;
			int y = 2500;
			// The chart is placed at the fixed position (2500, 2500). Any failure, including a
			// missing pool entry, is ignored.
			addElement((VisualNode) table, x, y);
		} catch (Exception ex) {
		}
	}

	/**
	 * Checks availability of this command.
	 */
	public boolean isEnabled() {
		// Disabled whenever the element pool holds no chart node.
		boolean b = super.isEnabled() && ElementPool.get("ChartNode") != null;
		return b;
	}

}
