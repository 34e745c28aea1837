/*
 * Builds the repository palette. Four RepositoryItemPanels are filled with draggable items for
 * graph objects taken from ElementPool by name, and each item shares the frame's drag context and
 * UI manager. The panels become slides of an inner SlidePanel, which in turn becomes one slide of
 * an outer SlidePanel. The outer panel is handed to postCreate, then placed in a
 * SwingRepositoryContainer that is set on the frame.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.repository.RepositoryItemPanel;
import com.fensanix.gui.swing.repository.VisualGraphObjectRepositoryItem;
import com.fensanix.skeleton.container.swing.SwingRepositoryContainer;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * Launch task which creates the repository.
 */
public class RepositoryLaunchTask extends AbstractLaunchTask {

	public RepositoryLaunchTask(ApplicationFrame aApplicationFrame) {
		super(aApplicationFrame, "launchTask.name.repository");
	}

	public RepositoryLaunchTask(ApplicationFrame aApplicationFrame, String aName) {
		super(aApplicationFrame, aName);
	}

	public void postCreate(Object aObj) {

	}
	
	public int run() throws Exception {
		RepositoryItemPanel shapesPanel = null;
		RepositoryItemPanel edgesPanel = null;
		RepositoryItemPanel tablesPanel = null;
		RepositoryItemPanel reportsPanel = null;
		SlidePanel tabPanel = null;
		SlidePanel templateSlide = null;

		// Only the shapes panel uses the five-argument constructor; the other three panels use the
		// two-argument form.
		shapesPanel = new RepositoryItemPanel(4, 2, 2, 32, 32);
		shapesPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

		// The graphObject variable is reused for every lookup, but each item is built before the
		// next reassignment, so each item gets its own lookup result. The cast lets a null result
		// through, and only the TableNode lookup below is null-checked.
		VisualGraphObject graphObject = (VisualGraphObject)ElementPool.get("RectangleNode");
		shapesPanel.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), graphObject, getApplicationFrame().getUIManager(), "repositoryitem.rectangle"));
		
		graphObject = (VisualGraphObject)ElementPool.get("TextLabelNode");
		shapesPanel.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), graphObject, getApplicationFrame().getUIManager(), "repositoryitem.textlabel"));
		
		edgesPanel = new RepositoryItemPanel(2, 2);
		edgesPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		
		graphObject = (VisualGraphObject)ElementPool.get("DynamicEdge");
		edgesPanel.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), graphObject,  getApplicationFrame().getUIManager(), "repositoryitem.dynamicedge"));
		
		graphObject = (VisualGraphObject)ElementPool.get("StraightEdge");
		edgesPanel.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), graphObject, getApplicationFrame().getUIManager(), "repositoryitem.straightedge"));
		
		graphObject = (VisualGraphObject)ElementPool.get("OrthogonalEdge");
		edgesPanel.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), graphObject, getApplicationFrame().getUIManager(), "repositoryitem.orthogonaledge"));
		
		tablesPanel = new RepositoryItemPanel(2, 2);
		tablesPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

		graphObject = (VisualGraphObject)ElementPool.get("TableNode");
		// Without a TableNode in the pool, the tables panel stays empty and only a console message
		// is printed. The panel is still added as a slide.
		if(graphObject != null){
			tablesPanel.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), graphObject, getApplicationFrame().getUIManager(), "repositoryitem.table"));
		} else {
			System.out.println("NO TABLE! ");
		}
		
		reportsPanel = new RepositoryItemPanel(2, 2);
		reportsPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		graphObject = (VisualGraphObject)ElementPool.get("FileNode");
		reportsPanel.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), graphObject, getApplicationFrame().getUIManager(), "repositoryitem.filenode"));
		
		graphObject = (VisualGraphObject)ElementPool.get("ReportNode");
		reportsPanel.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), graphObject, getApplicationFrame().getUIManager(), "repositoryitem.report"));
		
		tabPanel = new SlidePanel(getApplicationFrame().getUIManager());
		// tabPanel must exist first because templateSlide's constructor takes it. The four panels
		// are then added in the order shapes, edges, tables, reports, which differs from the
		// numeric order of their ids.
		templateSlide = new SlidePanel(getApplicationFrame().getUIManager(), tabPanel);
		
		// add
		templateSlide.addSlideComponent("17401", shapesPanel);
		templateSlide.addSlideComponent("17404", edgesPanel);
		templateSlide.addSlideComponent("17402", tablesPanel);
		templateSlide.addSlideComponent("17403", reportsPanel);
		
		SwingRepositoryContainer repository = new SwingRepositoryContainer(getApplicationFrame());
		// Only the outer slide receives the container's action and as-needed scrollbars. Its
		// returned index is kept so the same slide can be reached again after the listeners are
		// installed.
		int index = tabPanel.addSlideComponent("17400", templateSlide, repository.getContainerAction(), null, true, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Event listeners are installed only after every slide exists, outer panel first and then
		// the inner one.
		tabPanel.installEvList();
		templateSlide.installEvList();
		tabPanel.getSlide(index).setInternatSlideIsValidateRootReturnedValue(false);
		
		// postCreate is public and not final, so a subclass can change the tab panel here before
		// it is added to the container. In this class it does nothing.
		postCreate(tabPanel);
		
		repository.add(tabPanel);
		
		((SwingApplicationFrame) getApplicationFrame()).setRepository(repository);
		// The frame was cast to SwingApplicationFrame just above, so this task needs that frame
		// type.
		return 1;
	}
	

}
