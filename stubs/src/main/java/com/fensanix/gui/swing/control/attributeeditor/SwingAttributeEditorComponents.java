/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.attributeeditor.SwingAttributeEditorComponents:
 * the Swing components used to show attribute values.
 */
package com.fensanix.gui.swing.control.attributeeditor;

import javax.swing.JCheckBox;

public class SwingAttributeEditorComponents {
	/**
	 * A check box showing a Boolean value.
	 */
	public static class BooleanBox extends JCheckBox {
		/**
		 * A check box, checked for true.
		 */
		public BooleanBox(boolean selected) {
			super("", selected);
			setOpaque(false);
		}
	}
}
