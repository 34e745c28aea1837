/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.ProgressBar: the progress bar of the
 * status bar, a plain JProgressBar (progress sources call setMaximum/setValue).
 */
package com.fensanix.gui.swing.control;

import javax.swing.JProgressBar;

public class ProgressBar extends JProgressBar {
	/**
	 * A progress bar from 0 to 100.
	 */
	public ProgressBar() {
		super(0, 100);
	}
}
