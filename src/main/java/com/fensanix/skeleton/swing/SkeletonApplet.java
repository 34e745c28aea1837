package com.fensanix.skeleton.swing;

import com.fensanix.generic.persistence.ReadException;
import com.fensanix.skeleton.Skeleton;

/**
 * The program as an applet: names the preferences as the program's start does, builds the
 * application frame with itself as the applet and shows the frame's root pane.
 */
public class SkeletonApplet extends SwingApplet {

	/**
	 * Loads the preferences, builds and initialises the application frame, then lays out the
	 * applet around it.
	 */
	public void init() {
		try {
			Skeleton.setLocale("skeleton.prefs", "resource/xml/defaultprefs.xml", Skeleton.class); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (ReadException e) {
			throw new RuntimeException(e);
		}
		graphFrame = new SwingApplicationFrame(null, this) {
		};
		graphFrame.init();
		super.init();
	}
}
