/*
 * Appends a FlatMetal entry to Swing's list of installed look and feels if that class can be
 * loaded. If the load fails, any Throwable is swallowed and nothing changes.
 */
package com.fensanix.skeleton.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.skeleton.swing.launch.AbstractLaunchTask;

import javax.swing.UIManager;

public class FlatMetalLaunchTask extends AbstractLaunchTask {

	public FlatMetalLaunchTask(ApplicationFrame frame) {
		super(frame,"launchTask.name.flatMetal"); //$NON-NLS-1$
	}

	public void postCreate(Object obj) {
	}

	public int run() throws Exception {
		try {
			Class cls = Class.forName("com.fensanix.gui.swing.plaf.flatMetal.FlatMetalLookAndFeel"); //$NON-NLS-1$
			if (cls != null) {
				UIManager.LookAndFeelInfo[] plafInfos = UIManager.getInstalledLookAndFeels();
				// The new array is one longer, so the copied entries keep their order and
				// FlatMetal lands last. There is no check for an existing entry, so each run
				// appends another.
				UIManager.LookAndFeelInfo[] newPlafInfos = new UIManager.LookAndFeelInfo[plafInfos.length+1];
				for (int i = 0; i < plafInfos.length; i++) {
					newPlafInfos[i] = plafInfos[i];
				}
				newPlafInfos[newPlafInfos.length-1] = new UIManager.LookAndFeelInfo("FlatMetal", "com.fensanix.gui.swing.plaf.flatMetal.FlatMetalLookAndFeel"); //$NON-NLS-1$ //$NON-NLS-2$
				//set the info anew
				UIManager.setInstalledLookAndFeels(newPlafInfos);
			}
		} catch (Throwable ex) {
			//no FlatMetal available -- do nothing
		}
		return 1;
	}
}
