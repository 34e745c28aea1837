/*
 * Tool container that, outside applets, listens on the root JFrame and adjusts the scrollbars of
 * its own children each time the frame is shown.
 */
package com.fensanix.skeleton.container.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.container.LayoutToolsContainer;
import com.fensanix.skeleton.container.AbstractSwingToolContainer;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

/**
 * Implementation of {@link com.fensanix.gui.container.LayoutToolsContainer} for Swing.
 *
 */
public class SwingLayoutToolsContainer extends AbstractSwingToolContainer
		implements LayoutToolsContainer {


	public SwingLayoutToolsContainer(ApplicationFrame applicationFrame) {
		super(applicationFrame);
	}

	public void init() {
		if (!getApplicationFrame().isApplet()){
			// Outside an applet the root frame must be a JFrame, or this cast throws
			// ClassCastException.
			final JFrame rootFrame = (JFrame)getApplicationFrame().getRootFrame();
			rootFrame.addComponentListener(new ComponentAdapter(){
				public void componentShown(ComponentEvent ev){
					// Children are read when the event fires, not when init runs, so components
					// added after construction are included. Vertical bars are hidden and unit
					// increments set to 3 horizontal and 32 vertical.
					Component [] comps = getComponents();
					manageVerticalScrollbarPolicy(comps);
					setScrollbarIncrement(comps,3,32);
				}
			});
		}
	}
	public String getName() {
		// The container name comes from text key "17600".
		return getUiManager().getText("17600");
	}
}
