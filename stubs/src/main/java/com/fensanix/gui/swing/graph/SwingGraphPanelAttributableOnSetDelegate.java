/*
 * Stand-in for the framework interface
 * com.fensanix.gui.swing.graph.SwingGraphPanelAttributableOnSetDelegate: tells the attribute
 * editor what a graph panel shows (its selection, or the panel's own settings).
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.component.AttributeEditor;

public interface SwingGraphPanelAttributableOnSetDelegate {
	/**
	 * Hands the selection of the view (or the panel's settings when nothing is selected) to the
	 * editor.
	 * @param editor the attribute editor, may be null
	 * @param view the view
	 */
	void determineAttributableOnSet(AttributeEditor editor, VisualGraphView view);

	/** @return the panel's own settings (an AttributableOnSet) */
	Object getAttributable();
}
