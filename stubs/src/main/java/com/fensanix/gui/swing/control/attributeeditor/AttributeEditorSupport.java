/*
 * Helper of the attribute tree and table stand-ins: the state both keep (the object shown, the hidden
 * attributes, the editor properties); walks an AttributeSet into display rows and sets an attribute from
 * edited text.
 */
package com.fensanix.gui.swing.control.attributeeditor;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.AttributableOnSetCollection;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditorProperties;

import java.awt.Color;
import java.util.HashSet;
import java.util.Iterator;

public class AttributeEditorSupport {
	private final Runnable rehash;
	private final HashSet hidden = new HashSet();
	private AttributeEditorProperties properties;
	private AttributableOnSet onSet;

	/**
	 * The state of one attribute editor, showing nothing yet.
	 *
	 * @param propertiesName file name of the editor properties (in the user's home directory)
	 * @param uiManager translates the attribute names
	 * @param rehash builds the editor's rows again; run after each change of the state
	 */
	public AttributeEditorSupport(String propertiesName, UIManager uiManager, Runnable rehash) {
		this.rehash = rehash;
		properties = new AttributeEditorProperties(propertiesName);
		properties.setAttributeEditorTranslator(uiManager);
	}

	/**
	 * Shows the attributes of the object (null: none).
	 */
	public void setAttributableOnSet(AttributableOnSet onSet) {
		this.onSet = onSet;
		rehash.run();
	}

	/**
	 * The object shown (null when none).
	 */
	public AttributableOnSet getAttributableOnSet() {
		return onSet;
	}

	/**
	 * The attribute set shown (null when none).
	 */
	public AttributeSet getCurrentAttributeSet() {
		return onSet == null ? null : onSet.getAttributesTree();
	}

	/**
	 * Hides the attribute with the path (names joined by '.', e.g. "Selected Cell.Cell").
	 */
	public void hideAttribute(String path) {
		hidden.add(path);
		rehash.run();
	}

	/**
	 * Shows a hidden attribute again.
	 */
	public void showAttribute(String path) {
		hidden.remove(path);
		rehash.run();
	}

	/**
	 * The editor properties.
	 */
	public AttributeEditorProperties getEditorProperties() {
		return properties;
	}

	/**
	 * Replaces the editor properties; returns the former ones.
	 */
	public AttributeEditorProperties setEditorProperties(AttributeEditorProperties props) {
		AttributeEditorProperties old = properties;
		properties = props;
		rehash.run();
		return old;
	}

	/**
	 * True unless the attribute is hidden here or made invisible by the properties.
	 *
	 * @param dotPath the names of its path joined by '.'
	 * @param colonPath the same joined by ':'
	 */
	public boolean isShown(String dotPath, String colonPath) {
		return !hidden.contains(dotPath) && properties.isVisible(colonPath);
	}
	/**
	 * True for an attribute holding nested attributes (an AttributeSet or AttributeList).
	 */
	public static boolean isGroup(Attribute attribute) {
		return attribute.getValue() instanceof AttributeSet || attribute.getValue() instanceof AttributeList;
	}

	/**
	 * The nested attributes of a group attribute, or of a set or list.
	 */
	public static Iterator children(Object value) {
		if (value instanceof Attribute) {
			value = ((Attribute) value).getValue();
		}
		if (value instanceof AttributeSet) {
			return ((AttributeSet) value).iterator();
		}
		return ((AttributeList) value).iterator();
	}

	/**
	 * Sets the attribute from the text, converted to the class of its present value (Boolean, numbers,
	 * Color "#rrggbb", String). Returns false (value unchanged) when the attribute refused it. Changes of a
	 * collection are handed on to all its members.
	 */
	public static boolean setValue(Attribute attribute, String text, AttributableOnSet onSet) {
		Object old = attribute.getValue();
		try {
			Object value;
			if (old instanceof Boolean) {
				value = Boolean.valueOf(text.trim());
			} else if (old instanceof Integer) {
				value = Integer.decode(text.trim());
			} else if (old instanceof Long) {
				value = Long.decode(text.trim());
			} else if (old instanceof Float) {
				value = Float.valueOf(text.trim());
			} else if (old instanceof Double) {
				value = Double.valueOf(text.trim());
			} else if (old instanceof Color) {
				value = Color.decode(text.trim());
			} else {
				value = text;
			}
			attribute.setValue(value);
		} catch (Exception e) {
			return false;
		}
		if (onSet instanceof AttributableOnSetCollection) {
			((AttributableOnSetCollection) onSet).applyToAll();
		}
		return true;
	}

	/**
	 * The value as text (a colour as "#rrggbb").
	 */
	public static String textOf(Object value) {
		if (value instanceof Color) {
			return "#" + Integer.toHexString(((Color) value).getRGB() & 0xffffff | 0x1000000).substring(1);
		}
		return value == null ? "" : value.toString();
	}
}
