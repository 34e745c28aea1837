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
	
	/**
	 * Builds four item panels, nests them in a template slide inside a tab slide, and installs the
	 * result as the frame's repository.
	 */
	public int run() throws Exception {
		RepositoryItemPanel sketchComponent_template1_columns = null;
		RepositoryItemPanel style_template2_columns = null;
		RepositoryItemPanel context_style_template3_columns = null;
		RepositoryItemPanel report_style_template4_columns = null;
		SlidePanel tabPanel = null;
		SlidePanel templateSlide = null;

		sketchComponent_template1_columns = new RepositoryItemPanel(4, 2, 2, 32, 32);
		sketchComponent_template1_columns.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

		// Pool entries are fetched by name and must be VisualGraphObjects.
		VisualGraphObject node = (VisualGraphObject)ElementPool.get("RectangleNode");
		sketchComponent_template1_columns.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), node, getApplicationFrame().getUIManager(), "repositoryitem.rectangle"));
		
		node = (VisualGraphObject)ElementPool.get("TextLabelNode");
		sketchComponent_template1_columns.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), node, getApplicationFrame().getUIManager(), "repositoryitem.textlabel"));
		
		style_template2_columns = new RepositoryItemPanel(2, 2);
		style_template2_columns.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		
		node = (VisualGraphObject)ElementPool.get("DynamicEdge");
		style_template2_columns.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), node,  getApplicationFrame().getUIManager(), "repositoryitem.dynamicedge"));
		
		node = (VisualGraphObject)ElementPool.get("StraightEdge");
		style_template2_columns.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), node, getApplicationFrame().getUIManager(), "repositoryitem.straightedge"));
		
		node = (VisualGraphObject)ElementPool.get("OrthogonalEdge");
		style_template2_columns.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), node, getApplicationFrame().getUIManager(), "repositoryitem.orthogonaledge"));
		
		context_style_template3_columns = new RepositoryItemPanel(2, 2);
		context_style_template3_columns.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

		// Only the table node is checked for null. Without one, this panel stays empty and only a
		// console line is printed.
		node = (VisualGraphObject)ElementPool.get("TableNode");
		if(node != null){
			context_style_template3_columns.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), node, getApplicationFrame().getUIManager(), "repositoryitem.table"));
		} else {
			System.out.println("NO TABLE! ");
		}
		
		report_style_template4_columns = new RepositoryItemPanel(2, 2);
		report_style_template4_columns.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		node = (VisualGraphObject)ElementPool.get("FileNode");
		report_style_template4_columns.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), node, getApplicationFrame().getUIManager(), "repositoryitem.filenode"));
		
		node = (VisualGraphObject)ElementPool.get("ReportNode");
		report_style_template4_columns.addJComponent(new VisualGraphObjectRepositoryItem(getApplicationFrame().getDragContext(), node, getApplicationFrame().getUIManager(), "repositoryitem.report"));
		
		tabPanel = new SlidePanel(getApplicationFrame().getUIManager());
		// The template slide is created with the tab panel as its parent argument.
		templateSlide = new SlidePanel(getApplicationFrame().getUIManager(), tabPanel);
		
		// add
		templateSlide.addSlideComponent("17401", sketchComponent_template1_columns);
		// The edge panel is registered as 17404, between 17401 and 17402, so the ids do not follow
		// the panel order.
		templateSlide.addSlideComponent("17404", style_template2_columns);
		templateSlide.addSlideComponent("17402", context_style_template3_columns);
		templateSlide.addSlideComponent("17403", report_style_template4_columns);
		
		SwingRepositoryContainer sketch = new SwingRepositoryContainer(getApplicationFrame());
		// The returned index is used below to reach this same slide again.
		int index = tabPanel.addSlideComponent("17400", templateSlide, sketch.getContainerAction(), null, true, 20, 30);
		// Listeners are installed only after all slides have been added.
		tabPanel.installEvList();
		templateSlide.installEvList();
		tabPanel.getSlide(index).setInternatSlideIsValidateRootReturnedValue(false);
		
		// Subclasses get the tab panel before it is added to the container and set on the frame.
		postCreate(tabPanel);
		
		sketch.add(tabPanel);
		
		((SwingApplicationFrame) getApplicationFrame()).setRepository(sketch);
		return 1;
	}
	

}
