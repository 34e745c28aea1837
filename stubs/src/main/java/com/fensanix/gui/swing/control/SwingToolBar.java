/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.SwingToolBar: a JToolBar with an id
 * (also its name) whose command buttons take their tool tips from the UIManager and their enabled
 * state from their commands; it listens to the documents of the MDI component.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.event.DocumentListener;
import com.fensanix.gui.swing.SwingUtil;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToolBar;

public class SwingToolBar extends JToolBar implements ToolBar, DocumentListener {
	private final String id;
	private ArrayList evList = new ArrayList();

	/**
	 * An empty tool bar with the id (also its name and title).
	 */
	public SwingToolBar(UIManager uiManager, String id) {
		super(id);
		this.id = id;
		setName(id);
		setRollover(true);
	}

	/**
	 * The id of this tool bar.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Records the command buttons now on the tool bar, whose texts {@link #applyEvList()} renews.
	 */
	public void installEvList() {
		evList = new ArrayList();
		Component[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof AbstractButton
					&& ((AbstractButton) children[i]).getAction() instanceof SwingUtil.CommandAction) {
				evList.add(children[i]);
			}
		}
	}

	/**
	 * Reads the titles (tool tips) of the recorded command buttons again from the UIManager.
	 */
	public void applyEvList() {
		for (Iterator it = evList.iterator(); it.hasNext();) {
			AbstractButton button = (AbstractButton) it.next();
			SwingUtil.CommandAction action = (SwingUtil.CommandAction) button.getAction();
			action.updateText();
			button.setToolTipText((String) action.getValue(Action.NAME));
		}
	}

	/**
	 * Brings the command buttons up to date for the document that became active.
	 */
	public void activeDocumentChanged(Document document) {
		updateActions();
	}

	/**
	 * Sets the enabled (and toggle) state of every command button from its command.
	 */
	public void updateActions() {
		Component[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof AbstractButton) {
				Action action = ((AbstractButton) children[i]).getAction();
				if (action instanceof SwingUtil.CommandAction) {
					((SwingUtil.CommandAction) action).refresh();
				}
			}
		}
	}
}
