/*
 * Stand-in for the framework class com.fensanix.gui.swing.dnd.DragContext: holds the repository
 * element being dragged until a graph panel takes a copy of it at the drop point.
 */
package com.fensanix.gui.swing.dnd;

import com.fensanix.graph.view.VisualGraphObject;

public class DragContext {
	private VisualGraphObject draggedObject;

	/** Sets the pool element being dragged, null when the drag ends. */
	public void setDraggedObject(VisualGraphObject draggedObject) {
		this.draggedObject = draggedObject;
	}

	/** @return the pool element being dragged, null if none */
	public VisualGraphObject getDraggedObject() {
		return draggedObject;
	}
}
