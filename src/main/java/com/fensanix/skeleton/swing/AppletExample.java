package com.fensanix.skeleton.swing;

import javax.swing.JFrame;

/**
 * Does the browser's part for the applet: a window holding a SkeletonApplet, which it
 * initialises and starts.
 */
public class AppletExample {

	/**
	 * Shows the applet in a window, initialised and started.
	 *
	 * @param args not used
	 */
	public static void main(String[] args) {
		SkeletonApplet applet = new SkeletonApplet();
		JFrame window = new JFrame("Skeleton applet");
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.getContentPane().add(applet);
		window.setSize(900, 650);
		applet.init();
		applet.start();
		window.setVisible(true);
	}
}
