/*
 * Stand-in for the framework interface com.fensanix.gui.graphdocument.GraphPanel: the panel of a
 * graph document (view, clipboard, undo, zoom, modified flag).
 */
package com.fensanix.gui.graphdocument;

import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.view.ClipboardOperationException;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.swing.graph.SwingGraphPanelAttributableOnSetDelegate;

public interface GraphPanel {
	/** Copies the selection to the view's clipboard. */
	void copy() throws ClipboardOperationException;
	/** Moves the selection to the view's clipboard. */
	void cut() throws ClipboardOperationException;
	/** Deletes the selection. */
	void deleteSelection();
	/** @return the delegate naming what the attribute editor shows */
	SwingGraphPanelAttributableOnSetDelegate getAttributableOnSetDelegate();
	/** @return the controller of the shown graph */
	GraphController getGraphController();
	/** @return the shown view */
	VisualGraphView getVisualGraph();
	/** @return true when the view changed since the flag was last cleared */
	boolean isModified();
	/** Pastes the clipboard. */
	void paste() throws ClipboardOperationException;
	/** Tells the listeners that the selection changed. */
	void postSelect();
	/** Redoes one step. */
	void redo();
	/** Repaints the panel. */
	void repaint();
	/** Marks the panel modified. */
	void setModified();
	/** Marks the panel unmodified. */
	void setUnmodified();
	/** Sets the scale of the view. */
	void setZoom(double scaleX, double scaleY);
	/** Undoes one step. */
	void undo();
}
