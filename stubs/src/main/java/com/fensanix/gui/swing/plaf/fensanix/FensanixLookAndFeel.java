/*
 * Stand-in for the framework look and feel com.fensanix.gui.swing.plaf.fensanix.FensanixLookAndFeel: the maker's renderer
 * is not to be had here, so this is the plain Metal look and feel under its own name.
 */
package com.fensanix.gui.swing.plaf.fensanix;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class FensanixLookAndFeel extends MetalLookAndFeel {
	/**
	 * The name of this look and feel.
	 */
	public String getName() {
		return "Fensanix";
	}

	/**
	 * The id of this look and feel.
	 */
	public String getID() {
		return "Fensanix";
	}

	/**
	 * A short description.
	 */
	public String getDescription() {
		return "Fensanix look and feel (Metal based stand-in)";
	}
}
