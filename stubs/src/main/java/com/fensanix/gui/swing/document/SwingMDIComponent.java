/*
 * Stand-in for the framework interface com.fensanix.gui.swing.document.SwingMDIComponent: an MDI
 * component that is a Swing component.
 */
package com.fensanix.gui.swing.document;

import java.awt.Component;

import com.fensanix.gui.document.MDIComponent;

public interface SwingMDIComponent extends MDIComponent {
	/** @return the Swing component showing the documents */
	Component getJComponent();
}
