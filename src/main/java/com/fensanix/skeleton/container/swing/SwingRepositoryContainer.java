/*
 * Gives access to the composites held by the repository items shown in this container's slide
 * panels. init adds no children, only a listener that reapplies scrollbar settings whenever a
 * non-applet root frame is shown. getRepositoryElements expects a SlidePanel to be present when it
 * is called. It walks that panel with collectComposites, which gathers composites depth first in
 * slide order.
 */
package com.fensanix.skeleton.container.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.container.RepositoryContainer;
import com.fensanix.gui.swing.control.slidepanel.Slide;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.dock.util.GuiCommon;
import com.fensanix.gui.swing.repository.RepositoryItemPanel;
import com.fensanix.gui.swing.repository.VisualGraphObjectRepositoryItem;
import com.fensanix.skeleton.container.AbstractSwingToolContainer;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class SwingRepositoryContainer extends AbstractSwingToolContainer implements RepositoryContainer {

	public SwingRepositoryContainer(ApplicationFrame frame) {
		super(frame,"repository"); //$NON-NLS-1$
	}

	public void init() {
		if (!getApplicationFrame().isApplet()) {
			JFrame f = (JFrame)getApplicationFrame().getRootFrame();
			f.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent e) {
					Component[] childs = getComponents();
					manageVerticalScrollbarPolicy(childs);
					setScrollbarIncrement(childs,3,32);		
				}
			});
		}
	}

	public String getName() {
		return getUiManager().getText("17400"); //$NON-NLS-1$
	}

	/**
	 * Uses the first child if it is a SlidePanel, else the first SlidePanel that
	 * GuiCommon.findChildrenOfClass returns. If no SlidePanel is found it throws
	 * IllegalStateException, and with no children at all getComponent(0) throws
	 * ArrayIndexOutOfBoundsException first.
	 */
	public Iterator getRepositoryElements() {
		List composites;
		Component c = getComponent(0);
		if (c != null && c instanceof SlidePanel) {
			SlidePanel slidePanel = (SlidePanel)c;
			composites = new ArrayList();
			collectComposites(slidePanel, composites);
			return composites.iterator();
		}
		if (c != null) {
			Component[] childs = GuiCommon.findChildrenOfClass(this, SlidePanel.class);
			if (childs != null && childs.length>0) {
				SlidePanel slidePanel = (SlidePanel)childs[0];
				composites = new ArrayList();
				collectComposites(slidePanel, composites);
				return composites.iterator();
			}
		}
		throw new IllegalStateException("Cannot determine any Composites!");
	}

	void collectComposites(SlidePanel slidePanel, List composites) {
		// getSlides must return an ArrayList, otherwise this cast throws ClassCastException.
		ArrayList slides = (ArrayList)slidePanel.getSlides();
		for (Iterator it=slides.iterator();it.hasNext();) {
			Slide slide = (Slide)it.next();
			JComponent jc = slide.getSlideComponent();
			// Nested slide panels are searched recursively, so composites from an inner panel are
			// inserted at the position of its slide.
			if (jc instanceof SlidePanel) {
				collectComposites((SlidePanel)jc,composites);
			} else if (jc instanceof RepositoryItemPanel) {
				RepositoryItemPanel panel = (RepositoryItemPanel)jc;
				Component[] items = panel.getComponents();
				// Only direct children of a RepositoryItemPanel are checked, and composites are
				// appended without removing duplicates.
				for (int i = 0; i<items.length; i++) {
					if (items[i] instanceof VisualGraphObjectRepositoryItem) {
						VisualGraphObjectRepositoryItem item = (VisualGraphObjectRepositoryItem)items[i];
						composites.addAll(item.getComposites());
					}
				}
			}
		}
	}
}
