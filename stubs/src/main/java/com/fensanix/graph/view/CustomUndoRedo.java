/* Stand-in for the framework class com.fensanix.graph.view.CustomUndoRedo: an undo step that undoes and redoes itself (logged with VisualGraphView.logCustomUndoRedo). */
package com.fensanix.graph.view;

/**
 * A self-made undo step.
 */
public abstract class CustomUndoRedo {
    /**
     * Creates the step.
     */
    public CustomUndoRedo() {
    }

    /** Repeats the change. */
    public abstract void redo();

    /** Reverts the change. */
    public abstract void undo();
}
