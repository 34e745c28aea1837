/*
 * Builds the navigator tool panel and keeps a zoom percentage in its visible title. init creates a
 * NavigatorPanel and then takes one of two paths set by the MDI style from LNFConfiguration. One
 * wraps the panel in a SlidePanel and writes the zoom into the slide title. The other adds the
 * panel directly and writes the zoom into the dock tab that holds this container. navigatorPanel
 * stays null until init runs, so update and getCompositeNavigator need init first.
 */
package com.fensanix.skeleton.container.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.CompositeNavigator;
import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.gui.container.NavigatorContainer;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.dock.core.TabEntry;
import com.fensanix.gui.swing.dock.core.TabUtil;
import com.fensanix.gui.swing.document.DockMDIComponent;
import com.fensanix.gui.swing.graph.NavigatorPanel;
import com.fensanix.skeleton.container.AbstractSwingToolContainer;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

public class SwingNavigatorContainer extends AbstractSwingToolContainer implements NavigatorContainer, Observer {
	private NavigatorPanel navigatorPanel;

	public SwingNavigatorContainer(ApplicationFrame frame) {
		super(frame,"navigator");
	}

	public void init() {
		navigatorPanel = new NavigatorPanel();
		navigatorPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		navigatorPanel.setUpdateDuringActing(false);
		final SlidePanel panel = new SlidePanel(getUiManager());
		// slideIndex is final so the zoom listener below can find this slide again; getName looks
		// up the same text key.
		final int slideIndex = panel.addSlideComponent("17300", navigatorPanel, //$NON-NLS-1$
														getContainerAction(), 
														null, true,
														JScrollPane.VERTICAL_SCROLLBAR_NEVER,
														JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		panel.installEvList();
		// Any MDI style other than 1 takes the slide panel path; style 1 shows the bare panel and
		// titles the dock tab instead.
		if (LNFConfiguration.getInstance().getMDIStyle() != 1) {
			navigatorPanel.addZoomValueListener(new CompositeNavigator.ZoomValueListener() {
				public void zoomValueChanged(double newZoomFactor) {
					String name = getName();
					//round to percent without decimal point
					String title = name+" ("+Math.round(newZoomFactor*100.0)+"%)"; //$NON-NLS-1$ //$NON-NLS-2$
					panel.getSlide(slideIndex).setTitle(title);
				}
			});
			setLayout(new BorderLayout());
			add(panel, BorderLayout.CENTER);
		} else {
			navigatorPanel.addZoomValueListener(new CompositeNavigator.ZoomValueListener() {
				public void zoomValueChanged(double newZoomFactor) {
					String name = getName();
					//round to percent without decimal point
					String title = name+" ("+Math.round(newZoomFactor*100.0)+"%)"; //$NON-NLS-1$ //$NON-NLS-2$
					MDIComponent mdi = getApplicationFrame().getMDIComponent();
					// The new title is dropped silently unless the MDI component is a
					// DockMDIComponent that has a tab entry for this container.
					if (mdi instanceof DockMDIComponent) {
						DockMDIComponent dockMdi = (DockMDIComponent)mdi;
						TabEntry entry = dockMdi.getEntryForComponent(SwingNavigatorContainer.this);
						if (entry != null) {
							entry.setName(title);
							TabUtil.refreshTitleString(dockMdi.getView(), entry);
						}
					}
				}
			});
			setLayout(new BorderLayout());
			// Container.add takes navigatorPanel out of the SlidePanel it was put into above,
			// since a component has only one parent.
			add(navigatorPanel, BorderLayout.CENTER);
		}
	}

	public String getName() {
		return getUiManager().getText("17300"); //$NON-NLS-1$
	}

	public CompositeNavigator getCompositeNavigator() {
		return navigatorPanel.getCompositeNavigator();
	}

	public void update(Observable o, Object arg) {
		navigatorPanel.update(o, arg);
	}
	
	public NavigatorPanel getNavigatorPanel() {
		return navigatorPanel;
	}
}
