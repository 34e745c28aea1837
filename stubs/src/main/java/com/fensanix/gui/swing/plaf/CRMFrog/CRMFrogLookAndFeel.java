/*
 * Stand-in for the framework look and feel com.fensanix.gui.swing.plaf.CRMFrog.CRMFrogLookAndFeel: the maker's renderer
 * is not to be had here, so this is the plain Metal look and feel under its own name.
 */
package com.fensanix.gui.swing.plaf.CRMFrog;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class CRMFrogLookAndFeel extends MetalLookAndFeel {
	/**
	 * The name of this look and feel.
	 */
	public String getName() {
		return "Frog";
	}

	/**
	 * The id of this look and feel.
	 */
	public String getID() {
		return "Frog";
	}

	/**
	 * A short description.
	 */
	public String getDescription() {
		return "Frog look and feel (Metal based stand-in)";
	}
}
