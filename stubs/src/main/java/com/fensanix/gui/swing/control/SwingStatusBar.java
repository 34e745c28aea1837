/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.SwingStatusBar: a panel showing a
 * message at the left and a progress bar at the right.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.component.StatusBar;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SwingStatusBar extends JPanel implements StatusBar {
	private final JLabel message = new JLabel(" ");
	private final ProgressBar progressBar = new ProgressBar();

	/**
	 * An empty status bar.
	 */
	public SwingStatusBar() {
		super(new BorderLayout(4, 0));
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		add(message, BorderLayout.CENTER);
		add(progressBar, BorderLayout.EAST);
	}

	/**
	 * Shows the message (null shows nothing).
	 */
	public void setMessage(String text) {
		message.setText(text == null || text.length() == 0 ? " " : text);
	}

	/**
	 * The progress bar of this status bar.
	 */
	public ProgressBar getProgressBar() {
		return progressBar;
	}
}
