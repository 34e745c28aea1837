/*
 * Tool container that shows an attribute table inside a SlidePanel. init() builds the table, wraps
 * it in a slide titled by text key "17200" and adds the panel. Most AttributeTableContainer
 * methods then delegate directly to that table.
 */
package com.fensanix.skeleton.container.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.component.AttributeEditorProperties;
import com.fensanix.gui.component.AttributeTable;
import com.fensanix.gui.container.AttributeTableContainer;
import com.fensanix.gui.swing.control.attributetable.SwingAttributeTable;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.skeleton.container.AbstractSwingToolContainer;

import javax.swing.JScrollPane;

/**
 * <code>AttributeTableContainer</code> implementation for the Swing GUI.
 * @see com.fensanix.gui.container.AttributeTableContainer
 */
public class SwingAttributeTableContainer extends AbstractSwingToolContainer
		implements AttributeTableContainer {

	public SwingAttributeTableContainer(ApplicationFrame frame) {
		super(frame,"attributetable");
	}

	/**
	 * Called from the superclass constructor, before the help id is set. attributeTable has no
	 * field initializer, so the value assigned here survives this class's field initialization.
	 */
	public void init() {
		attributeTable = new SwingAttributeTable(getUiManager());
		attributeTable.hideAttribute("Selected Cell.Cell");
		SlidePanel panel = new SlidePanel(getUiManager());
		// The table is passed both as the slide content and as its popup menu source, with both
		// scrollbars shown only as needed.
		panel.addSlideComponent("17200", 
				(SwingAttributeTable) attributeTable, this.getContainerAction(),
				(SwingAttributeTable) attributeTable, true,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
				);
		
		panel.installEvList();
		attributeTable.installEvList();
		// Goes through the overridden add, which hides the slide title in MDI style 1 and attaches
		// the activation listener.
		add(panel);
	}
    
	/* (non-Javadoc)
	 * @see com.fensanix.gui.container.Container#getName()
	 */
	public String getName() {
		// Uses the same text key as the slide title, so the container name matches the slide
		// heading.
		return getUiManager().getText("17200");
	}

	public void setAttributableOnSet(AttributableOnSet onSet) {
		attributeTable.setAttributableOnSet(onSet);
	}

	public AttributableOnSet getAttributableOnSet() {
		return attributeTable.getAttributableOnSet();
	}

	public AttributeSet getCurrentAttributeSet() {
		return attributeTable.getCurrentAttributeSet();
	}

	public boolean stopEditing() {
		return attributeTable.stopEditing();
	}

	public void cancelEditing() {
		attributeTable.cancelEditing();
	}

	public void rehash() {
		attributeTable.rehash();
	}

	public void hideAttribute(String name) {
		attributeTable.hideAttribute(name);
	}

	public void showAttribute(String name) {
		attributeTable.showAttribute(name);
	}

	public AttributeEditorProperties getEditorProperties() {
		return attributeTable.getEditorProperties();
	}

	public AttributeEditorProperties setEditorProperties(AttributeEditorProperties props) {
		return attributeTable.setEditorProperties(props);
	}
	
	public AttributeTable getAttributeTable() {
		return attributeTable;
	}

	public AttributeEditor getAttributeEditor() {
		// Returns the same table object, and isTree() asks it whether it is a tree.
		return getAttributeTable();
	}

	public void propertiesChanged() {
		attributeTable.propertiesChanged();
	}
	
	public boolean isTree() {
		return getAttributeEditor().isTree();
	}
	
	/** Actual attribute table used by this attribute table container */
	private AttributeTable attributeTable;
}
