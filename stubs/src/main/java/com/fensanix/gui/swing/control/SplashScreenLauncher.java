/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.SplashScreenLauncher: runs the
 * registered launch tasks in order while a small splash window (unless hidden) shows the title, the
 * optional image, the name of the running task and a progress bar.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.launch.LaunchTask;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class SplashScreenLauncher {
	private final boolean hidden;
	private final String title;
	private final Image image;
	private final Color rectColor;
	private final Color background;
	private final Color foreground;
	private final ArrayList tasks = new ArrayList();
	private boolean gradient;
	private Insets insets = new Insets(10, 10, 10, 10);
	private LaunchTask current;
	private int done;
	private JWindow window;
	private JLabel statusLabel;
	private Bar bar;

	/**
	 * A launcher without splash image.
	 */
	public SplashScreenLauncher(boolean hidden, String title, Color rectColor, Color background, Color foreground) {
		this(hidden, title, null, rectColor, background, foreground);
	}

	/**
	 * A launcher showing the image above the status text.
	 *
	 * @param hidden true: no splash window
	 * @param title the title text of the splash window
	 * @param rectColor colour of the frame and the progress bar
	 */
	public SplashScreenLauncher(boolean hidden, String title, Image image, Color rectColor, Color background,
			Color foreground) {
		this.hidden = hidden;
		this.title = title;
		this.image = image;
		this.rectColor = rectColor;
		this.background = background;
		this.foreground = foreground;
	}

	/**
	 * Paints the progress bar with a gradient (from the background to the frame colour).
	 */
	public void enableGradientProgressBar(boolean enabled) {
		gradient = enabled;
	}

	/**
	 * Runs every registered task in order; false (and the stack trace on System.err) as soon as one
	 * throws, true when all ran. A task returning a code other than 1 is reported on System.err.
	 */
	public boolean launch() {
		if (!hidden) {
			showWindow();
		}
		try {
			for (done = 0; done < tasks.size(); done++) {
				current = (LaunchTask) tasks.get(done);
				updateStatusText();
				int code = current.run();
				if (code != 1) {
					System.err.println("Launch task " + current.getClass().getName() + " returned " + code
							+ (current.lasterror != null ? ": " + current.lasterror : ""));
				}
			}
			current = null;
			return true;
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		} finally {
			if (window != null) {
				window.dispose();
				window = null;
			}
		}
	}

	/**
	 * Adds a task to run; tasks run in the order registered.
	 */
	public void registerLaunchTask(LaunchTask task) {
		tasks.add(task);
	}

	/**
	 * Sets the UIManager of the application: not needed, the task names come localised from the tasks.
	 */
	public void setUiManager(UIManager uiManager) {
	}

	/**
	 * Sets the space around the contents of the splash window.
	 */
	public void setWindowInsets(Insets insets) {
		this.insets = insets;
	}

	/**
	 * Shows the status prefix and name of the running task, and the progress, again.
	 */
	public void updateStatusText() {
		if (statusLabel == null || current == null) {
			return;
		}
		String prefix = current.getStatusPrefix();
		statusLabel.setText((prefix != null ? prefix : "") + current.getName());
		bar.repaint();
		JComponent content = (JComponent) window.getContentPane();
		content.paintImmediately(0, 0, content.getWidth(), content.getHeight());
	}

	private void showWindow() {
		window = new JWindow();
		JPanel content = new JPanel(new BorderLayout(0, 6));
		content.setBackground(background);
		content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(rectColor),
				BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right)));
		JLabel titleLabel = new JLabel(title);
		titleLabel.setForeground(foreground);
		if (image != null) {
			titleLabel.setIcon(new ImageIcon(image));
			titleLabel.setVerticalTextPosition(JLabel.BOTTOM);
			titleLabel.setHorizontalTextPosition(JLabel.CENTER);
		}
		titleLabel.setHorizontalAlignment(JLabel.CENTER);
		content.add(titleLabel, BorderLayout.NORTH);
		statusLabel = new JLabel(" ");
		statusLabel.setForeground(foreground);
		content.add(statusLabel, BorderLayout.CENTER);
		bar = new Bar();
		content.add(bar, BorderLayout.SOUTH);
		window.setContentPane(content);
		window.pack();
		window.setSize(Math.max(window.getWidth(), 320), window.getHeight());
		window.setLocationRelativeTo(null);
		window.setVisible(true);
	}

	/**
	 * The progress bar: the share of finished tasks, filled in the frame colour or a gradient.
	 */
	private class Bar extends JComponent {
		public Dimension getPreferredSize() {
			return new Dimension(100, 8);
		}

		protected void paintComponent(Graphics g) {
			int w = tasks.isEmpty() ? 0 : getWidth() * done / tasks.size();
			Graphics2D g2 = (Graphics2D) g;
			if (gradient) {
				g2.setPaint(new GradientPaint(0, 0, background, getWidth(), 0, rectColor));
			} else {
				g2.setColor(rectColor);
			}
			g2.fillRect(0, 0, w, getHeight());
			g2.setColor(rectColor);
			g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		}
	}
}
