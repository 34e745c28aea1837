package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Component;

import javax.swing.JMenuBar;

/**
 * Creates and installs the skeleton window menu.
 */
public class WindowMenuLaunchTask extends MenuLaunchTask {

	public WindowMenuLaunchTask(ApplicationFrame applicationFrame) {
		super(applicationFrame, "launchTask.name.windowMenu");
	}

	/**
	 * Allows to perform some actions after the menu has been added to the menu bar.
	 *
	 * @param menu the object being installed.
	 */
	public void postCreate(Object menu) {
	}

	public final int run() throws Exception {
		SwingApplicationFrame appFrame = (SwingApplicationFrame) getApplicationFrame();
		SwingMenu windowMenu = appFrame.getMenuTool().getDocumentMenu();
		((JMenuBar) appFrame.getMenuBar()).add((Component) windowMenu);
		appFrame.getMenuTool().setMDIComponent(getApplicationFrame().getMDIComponent());
		postCreate(appFrame.getMenuTool().getDocumentMenu());
		// In MDI style 1 the window menu is removed only after postCreate, so postCreate always
		// sees it installed.
		if (LNFConfiguration.getInstance().getMDIStyle() == 1){
			((JMenuBar) appFrame.getMenuBar()).remove(windowMenu);
		}
		return 1;
	}

}
