/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.LayoutObserver: observes a layout
 * controller; after each layout run it zooms the laid-out view to fit (unless suppressed) and
 * repaints the navigator at once (unless its animation is suppressed).
 */
package com.fensanix.gui.swing.graph;

import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.graphics.Boundary;
import com.fensanix.gui.component.GraphApplication;

public class LayoutObserver implements Observer {
	/** Insets (model units) kept around the graph when zooming to fit. */
	private static final int INSETS = 150;

	private final NavigatorPanel navigator;
	private boolean suppressNavigatorAnimation;
	private boolean suppressZoomToFit;

	/**
	 * @param application the application
	 * @param navigator the navigator to repaint, may be null
	 * @param source who runs the layout (1 layout command, 2 layout dialog)
	 */
	public LayoutObserver(GraphApplication application, NavigatorPanel navigator, int source) {
		this.navigator = navigator;
	}

	/** Whether objects are painted unfilled while the layout runs: ignored, a run here is not animated. */
	public void setSuppressFilling(boolean suppress) {
	}

	/** Suppresses the immediate navigator repaint after each run. */
	public void setSuppressNavigatorAnimation(boolean suppress) {
		suppressNavigatorAnimation = suppress;
	}

	/** Whether labels are left out while the layout runs: ignored, a run here is not animated. */
	public void setSuppressText(boolean suppress) {
	}

	/** Suppresses zooming to fit after each run. */
	public void setSuppressZoomToFit(boolean suppress) {
		suppressZoomToFit = suppress;
	}

	/**
	 * Called after a layout run.
	 * @param observable the layout controller
	 * @param laidOut the laid-out view (or subgraph; then the navigator's view is zoomed)
	 */
	public void update(Observable observable, Object laidOut) {
		VisualGraphView view = laidOut instanceof VisualGraphView ? (VisualGraphView)laidOut
			: (navigator != null ? navigator.getCompositeNavigator().getProvider() : null);
		if (view != null && !suppressZoomToFit) {
			VisualOperations.zoomToFit(view, new Boundary(INSETS, INSETS, INSETS, INSETS));
		}
		if (navigator != null && !suppressNavigatorAnimation) {
			navigator.paintImmediately(0, 0, navigator.getWidth(), navigator.getHeight());
		}
	}
}
