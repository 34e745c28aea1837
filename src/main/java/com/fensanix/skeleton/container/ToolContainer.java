package com.fensanix.skeleton.container;

import com.fensanix.gui.container.Container;

/**
 * Interface that represents a tool container.
 *
 */
public interface ToolContainer extends Container {
	
	/**
	 * Returns the width of the container
	 */
	public int getWidth();
	
	/**
	 * Returns the height of the container
	 */
	public int getHeight();
	
	/**
	 * Repaints the container
	 */
	public void repaint();

}
