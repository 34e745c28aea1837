/*
 * Stand-in for the framework interface com.fensanix.gui.swing.document.PanelMDIComponent: an MDI
 * component laid out between split panes holding the tool containers.
 */
package com.fensanix.gui.swing.document;

import javax.swing.JSplitPane;

import com.fensanix.gui.document.MDIComponent;

public interface PanelMDIComponent extends MDIComponent {
	/** @return the split panes around the component, as MDIToolkit built them */
	JSplitPane[] getSplitpanes();
}
