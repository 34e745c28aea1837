/*
 * Stand-in for the framework class com.fensanix.gui.swing.icon.Icon: an ImageIcon of an image (empty
 * when the image is null, e.g. a missing resource).
 */
package com.fensanix.gui.swing.icon;

import java.awt.Image;

import javax.swing.ImageIcon;

public class Icon extends ImageIcon {
	/**
	 * Creates an icon showing the given image (an empty icon for null).
	 */
	public Icon(Image image) {
		if (image != null) {
			setImage(image);
		}
	}
}
