/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.ZoomComboBox: an editable combo box of
 * zoom commands (shown by their titles) into which a percentage can be typed; a typed text arrives at
 * the item listeners as a String item, a chosen entry as the command.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.Command;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxEditor;

public class ZoomComboBox extends JComboBox {
	private final ApplicationFrame frame;
	private boolean adjusting;

	/**
	 * An empty editable zoom combo box of the frame.
	 */
	public ZoomComboBox(ApplicationFrame frame) {
		this.frame = frame;
		setEditable(true);
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
					boolean focus) {
				return super.getListCellRendererComponent(list, textOf(value), index, selected, focus);
			}
		});
		setEditor(new BasicComboBoxEditor() {
			private Object item;

			public void setItem(Object anObject) {
				item = anObject;
				editor.setText(anObject == null ? "" : textOf(anObject));
			}

			public Object getItem() {
				String text = editor.getText();
				if (item != null && text.equals(textOf(item))) {
					return item;
				}
				return text;
			}
		});
		setPrototypeDisplayValue("10000%");
		setMaximumSize(getPreferredSize());
	}

	/**
	 * The title of a command item (its id as text key), else the item's text.
	 */
	private String textOf(Object value) {
		if (value instanceof Command) {
			String id = ((Command) value).getId();
			try {
				return frame.getUIManager().getText(id);
			} catch (java.util.MissingResourceException e) {
				return id;
			}
		}
		return value == null ? "" : value.toString();
	}

	/**
	 * True while the combo box shows a zoom value set by {@link #zoomValueChanged(double)}; item events
	 * then come from the program, not from the user.
	 */
	public boolean isAdjusting() {
		return adjusting;
	}

	/**
	 * Shows the zoom (1.0 = 100%) as a percentage without treating it as user input.
	 */
	public void zoomValueChanged(double zoom) {
		adjusting = true;
		try {
			setSelectedItem(Math.round(zoom * 100) + "%");
		} finally {
			adjusting = false;
		}
	}
}
