/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.AppletStatusBar: the status bar of an
 * applet, a panel holding a SwingStatusBar (room for the float button at its east side).
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.component.StatusBar;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class AppletStatusBar extends JPanel implements StatusBar {
	private final SwingStatusBar statusBar;

	/**
	 * Wraps the status bar.
	 */
	public AppletStatusBar(SwingStatusBar statusBar) {
		super(new BorderLayout());
		this.statusBar = statusBar;
		add(statusBar, BorderLayout.CENTER);
	}

	/**
	 * Shows the message in the wrapped status bar.
	 */
	public void setMessage(String text) {
		statusBar.setMessage(text);
	}

	/**
	 * The progress bar of the wrapped status bar.
	 */
	public ProgressBar getProgressBar() {
		return statusBar.getProgressBar();
	}
}
