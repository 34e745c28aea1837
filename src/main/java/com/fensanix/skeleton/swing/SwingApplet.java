package com.fensanix.skeleton.swing;

import com.fensanix.gui.component.Applet;
import com.fensanix.gui.component.BasicComponent;

import java.awt.Container;

import javax.swing.JApplet;
import javax.swing.JRootPane;

/**
 * Class SwingApplet provides a base class for interactive applet applications.
 *
 *
 */
public abstract class SwingApplet extends JApplet implements Applet
{
	/**
	 * The application frame whose root pane this applet uses.
	 */
	protected SwingApplicationFrame graphFrame;

	/** @inheritDoc */
	public void init()
	{
		// A subclass must set graphFrame before init runs; otherwise the applet stops with a
		// RuntimeException.
		if(graphFrame==null)
			throw new RuntimeException("No ApplicationFrame found.");
		// The applet shows the frame's root pane instead of its own.
		setRootPane(graphFrame.getRootPane());
	}

	/** @inheritDoc */
	public void setRootPane(JRootPane rootpane)
	{
		super.setRootPane(rootpane);
	}

	/** @inheritDoc */
	public void stop()
	{
		super.stop();
	}

	/**
	 * Calls JApplet.stop directly, even when a subclass overrides stop().
	 */
	public void stopSuper()
	{
		super.stop();
	}

	/** @inheritDoc */
	public void applyEvList()
	{
	}

	/** @inheritDoc */
	public void installEvList()
	{
	}

	public BasicComponent getParentComponent()
	{
		// Returns null when there is no parent or the parent is not a BasicComponent.
		Container c = getParent();

		if(c instanceof BasicComponent){ return (BasicComponent) c;}

		return null;
	}
}
