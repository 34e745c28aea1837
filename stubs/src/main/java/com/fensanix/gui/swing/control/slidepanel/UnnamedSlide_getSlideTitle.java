/*
 * Stand-in for the title bar of a slide (type invented for the result of Slide.getSlideTitle()): selected
 * while the slide is unfolded, highlighted while its tool container is active.
 */
package com.fensanix.gui.swing.control.slidepanel;

public interface UnnamedSlide_getSlideTitle {
	/**
	 * True while the slide is unfolded.
	 */
	boolean isSelected();

	/**
	 * Highlights the title (its tool container is active) or not.
	 */
	void setActivated(boolean activated);

	/**
	 * Shows or hides the title bar.
	 */
	void setVisible(boolean visible);
}
