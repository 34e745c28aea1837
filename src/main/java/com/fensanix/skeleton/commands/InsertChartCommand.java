package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graphics.Size;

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
			// A copy of the pooled chart is placed at the viewport origin in the pooled size. Any
			// failure, including a missing pool entry, is ignored.
			VisualNode chart = (VisualNode) ElementPool.get("ChartNode").deepCopy();
			Size size = chart.getBaseComposite().getSize();
			addElement(chart, size.extensions[0], size.extensions[1]);
		} catch (Exception ex) {
		}
	}

	/**
	 * Checks availability of this command.
	 */
	public boolean isEnabled() {
		// Disabled whenever the element pool holds no chart node.
		return super.isEnabled() && ElementPool.get("ChartNode") != null;
	}

}
