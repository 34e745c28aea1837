package com.fensanix.skeleton.swing;

/**
 * The program as an applet: builds the application frame with itself as the applet and shows
 * the frame's root pane.
 */
public class SkeletonApplet extends SwingApplet {

	public void init() {
		graphFrame = new SwingApplicationFrame(null, this) {
		};
		graphFrame.init();
		super.init();
	}
}
