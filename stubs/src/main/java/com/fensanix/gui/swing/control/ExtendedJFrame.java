/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.ExtendedJFrame: a JFrame whose root
 * pane can be set from outside (the application frame hands its root pane in).
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.component.Frame;

import javax.swing.JFrame;
import javax.swing.JRootPane;

public class ExtendedJFrame extends JFrame implements Frame {
	/**
	 * An empty frame.
	 */
	public ExtendedJFrame() {
	}

	/**
	 * Shows the given root pane in this frame.
	 */
	public void setRootPane(JRootPane rootPane) {
		super.setRootPane(rootPane);
		validate();
	}
}
