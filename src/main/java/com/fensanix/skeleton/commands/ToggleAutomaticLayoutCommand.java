/*
 * Toggles automatic layout for the current graph document. When the view has a LayoutController,
 * the state is that controller's dynamic node layout flag; otherwise it is view mode 4096, and
 * isActive reads whichever applies. perform flips that state inside a journal bracket, marks the
 * document modified and notifies the MDI observers. triggerLayout runs a dynamic layout pass only
 * while the toggle is active.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;

public class ToggleAutomaticLayoutCommand extends GraphDocumentCommand implements ToggleCommand {

	public ToggleAutomaticLayoutCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}

	public void perform(Object data) {
		super.perform(data);

		GraphDocument	document;
		GraphPanel		panel;
		VisualGraphView	view;
		LayoutController 		lc;

		// Document, panel and view are each checked for null in turn. If any one is missing,
		// perform changes nothing and sends no notification.
		if ((document = getGraphDocument()) != null
			&& (panel = document.getGraphPanel()) != null
			&& (view = panel.getVisualGraph()) != null)
		{
			lc = view.getLayoutController();
			
			// Without a controller, view mode 4096 holds the state, as isActive reads it.
			boolean modeEnabled = view.isModeEnabled(4096);
			
			document.setModified();
			view.journalPreAction();
			if (lc != null)
			{
				lc.enableDynamicNodeLayout(!lc.isDynamicNodeLayoutEnabled());
			}
			else if (modeEnabled)
			{
				view.disableMode(4096);
			}
			else
			{
				view.enableMode(4096);
			}

			view.journalPostAction();
			
			getApplicationFrame().updateStatus(this, null);
			MDIComponent mdi = getApplicationFrame().getMDIComponent();
			// setChanged is called first so that notifyObservers passes the active document on to
			// the MDI observers.
			mdi.getObservable().setChanged();
			mdi.getObservable().notifyObservers(mdi.getActiveDocument());
		}
	}

	
	public void triggerLayout() {
		GraphDocument	document;
		VisualGraphView view;
		LayoutController lc;

		document = getGraphDocument();
		view = document.getGraphPanel().getVisualGraph();
		lc = view.getLayoutController();
		
		// Returns early when there is no controller, so view mode 4096 being on never runs a
		// layout pass by itself.
		if(lc == null || !isActive())
			return;
		
		lc.applyDynamic();
		view.updateView(false);
	}
	
	/**
	 * @see com.fensanix.generic.command.ToggleCommand#isActive()
	 */
	public boolean isActive() {
		GraphDocument	document;
		VisualGraphView view;
		LayoutController lc;

		if ((document = getGraphDocument()) != null)
		{
			view = document.getGraphPanel().getVisualGraph();
			lc = view.getLayoutController();
			if (lc == null)
			{
				return view.isModeEnabled(4096);
			}
			else
			{
				return lc.isDynamicNodeLayoutEnabled();
			}
		}
		return false;
	}
}
