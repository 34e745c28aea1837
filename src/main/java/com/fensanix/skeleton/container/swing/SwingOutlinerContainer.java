/*
 * Builds the outliner tool panel: an object tree wrapped in a scrolling SlidePanel. init wires the
 * tree to the frame's attribute editor when one exists and reports tree selection changes to the
 * frame's status. Outside applets it also reapplies scrollbar settings each time the root frame is
 * shown. Only init sets treeOutliner, so both getters return null before it runs.
 */
package com.fensanix.skeleton.container.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.container.OutlinerContainer;
import com.fensanix.gui.document.event.DocumentListener;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.control.tree.SwingObjectTreePanel;
import com.fensanix.gui.swing.control.tree.TreeOutliner;
import com.fensanix.skeleton.container.AbstractSwingToolContainer;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class SwingOutlinerContainer extends AbstractSwingToolContainer implements OutlinerContainer {

	private TreeOutliner treeOutliner;

	public SwingOutlinerContainer(ApplicationFrame frame) {
		super(frame,"outliner"); //$NON-NLS-1$
	}

	public void init() {
		// The attribute editor is passed only when the frame has an attribute editor container;
		// otherwise the tree panel gets null.
		SwingObjectTreePanel objectTreePanel = new SwingObjectTreePanel(
				getApplicationFrame().getAttributeEditorContainer() != null
						? getApplicationFrame().getAttributeEditorContainer().getAttributeEditor()
						: null,
				getUiManager());
		treeOutliner = objectTreePanel.getTree();
		treeOutliner.addPropertyChangeListener("OutlinerSelectionChanged", new PropertyChangeListener() { //$NON-NLS-1$
			public void propertyChange(PropertyChangeEvent evt) {
				// Inside the anonymous listener, this is the PropertyChangeListener and not the
				// container, so the listener is the source the frame receives.
				getApplicationFrame().updateStatus(this, null);
			}
		});
		SlidePanel slidePanel;
		slidePanel = new SlidePanel(getUiManager());
		slidePanel.addSlideComponent("17500", objectTreePanel, getContainerAction(), objectTreePanel, true, //$NON-NLS-1$
				         					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				         					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		slidePanel.installEvList();
		add(slidePanel);
		// The root frame is cast to JFrame only when the application is not running as an applet.
		if (!getApplicationFrame().isApplet()) {
			JFrame f = (JFrame)getApplicationFrame().getRootFrame();
			f.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent e) {
					// Runs on every componentShown of the root frame and touches only this
					// container's direct children.
					Component[] childs = getComponents();
					manageVerticalScrollbarPolicy(childs);
					setScrollbarIncrement(childs,3,32);
				}
			});
		}
	}

	public String getName() {
		return getUiManager().getText("17500"); //$NON-NLS-1$
	}

	public DocumentListener getDocumentListenerComponent() {
		return treeOutliner;
	}

	public JTree getTreeComponent() {
		return treeOutliner;
	}
}
