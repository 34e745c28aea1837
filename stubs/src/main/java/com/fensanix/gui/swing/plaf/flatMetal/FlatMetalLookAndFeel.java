/*
 * Stand-in for the framework look and feel com.fensanix.gui.swing.plaf.flatMetal.FlatMetalLookAndFeel: the maker's renderer
 * is not to be had here, so this is the plain Metal look and feel under its own name.
 */
package com.fensanix.gui.swing.plaf.flatMetal;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class FlatMetalLookAndFeel extends MetalLookAndFeel {
	/**
	 * The name of this look and feel.
	 */
	public String getName() {
		return "FlatMetal";
	}

	/**
	 * The id of this look and feel.
	 */
	public String getID() {
		return "FlatMetal";
	}

	/**
	 * A short description.
	 */
	public String getDescription() {
		return "FlatMetal look and feel (Metal based stand-in)";
	}
}
