/*
 * Runs the default layout controller over every subgraph in the element pool. It returns 1 when a
 * controller exists; otherwise it sets lasterror and returns 3.
 */
package com.fensanix.skeleton.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.skeleton.swing.launch.AbstractLaunchTask;

import java.util.Iterator;

/**
 * Re-layouts all sub graphs found in the element pool.
 */
public class LayoutPoolElementsLaunchTask extends AbstractLaunchTask {
	public LayoutPoolElementsLaunchTask(ApplicationFrame applicationFrame) {
		super(applicationFrame, "launchTask.name.layoutPoolElements"); //$NON-NLS-1$
	}

	public void postCreate(Object obj) {
	}

	public int run() throws Exception {
		LayoutController lc = getApplicationFrame().getDefaultLayoutController();
		if (lc != null) {
			// Works on the copy returned by deepCopy rather than on the frame's default
			// controller, and reuses that one copy for every subgraph.
			lc = lc.deepCopy(null);
			lc.disableAttributableEvents();
			lc.setLayoutDomain(0);
			lc.enableDynamicEdgeLayout(true);
			for (Iterator it = ElementPool.names().iterator(); it.hasNext(); ) {
				String name = (String)it.next();
				VisualGraphObject entry = ElementPool.get(name);
				if (entry instanceof VisualSubgraph) {
					VisualSubgraph graphObject = (VisualSubgraph)entry;
					String nodeContext = graphObject.getNodeLayoutContext();
					String edgeContext = graphObject.getEdgeLayoutContext();
					// Subgraphs whose node or edge context the controller rejects are skipped, and
					// pool entries that are not VisualSubgraph are ignored.
					if (lc.isValidLayoutContext(nodeContext) && 
						lc.isValidLayoutContext(edgeContext)) {
						lc.setVisualGraphObjectContainer(graphObject);
						// For a blank or null edge context setEdgeLayoutContext is not called, so
						// the controller keeps whatever edge context it already held.
						if (edgeContext != null && edgeContext.trim().length()>0) {
							lc.setEdgeLayoutContext(edgeContext);
						}
						lc.apply(nodeContext);
						lc.applyEdgeLayout();
					}
				}
			}
			return 1;
		}
		lasterror = "No layout controller available!"; //$NON-NLS-1$
		return 3;
	}
}
