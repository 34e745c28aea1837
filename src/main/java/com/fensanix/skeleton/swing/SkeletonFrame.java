package com.fensanix.skeleton.swing;

import com.fensanix.generic.persistence.ReadException;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.swing.control.ExtendedJFrame;
import com.fensanix.skeleton.Skeleton;
import com.fensanix.skeleton.container.swing.SwingAttributeTableContainer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The stand-alone program: the application frame in its own window, with the attribute table
 * as the one custom tool container.
 */
public class SkeletonFrame extends SwingApplicationFrame {

	private Container[] customContainers;

	/**
	 * @param frame the window that holds the application frame
	 */
	public SkeletonFrame(Frame frame) {
		super(frame, null);
	}

	/**
	 * The attribute table, created on first use.
	 */
	public Container[] getCustomContainers() {
		if (customContainers == null) {
			customContainers = new Container[]{new SwingAttributeTableContainer(this)};
		}
		return customContainers;
	}

	/**
	 * Starts the program.
	 *
	 * @param args not used
	 */
	public static void main(String[] args) throws Exception {
		start();
	}

	/**
	 * Loads the preferences (user file skeleton.prefs over the defaults beside Skeleton), builds
	 * the frame in a window that closes through exit(), and shows it.
	 */
	static SkeletonFrame start() throws ReadException {
		Skeleton.setLocale("skeleton.prefs", "resource/xml/defaultprefs.xml", Skeleton.class); //$NON-NLS-1$ //$NON-NLS-2$
		final ExtendedJFrame window = new ExtendedJFrame();
		final SkeletonFrame frame = new SkeletonFrame(window);
		window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				frame.exit();
			}
		});
		frame.init();
		window.setVisible(true);
		return frame;
	}
}
