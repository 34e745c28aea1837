/*
 * Helper of the attribute tree and table stand-ins: walks an AttributeSet into display rows and sets an
 * attribute from edited text.
 */
package com.fensanix.gui.swing.control.attributeeditor;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.AttributableOnSetCollection;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;

import java.awt.Color;
import java.util.Iterator;

public class AttributeEditorSupport {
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
