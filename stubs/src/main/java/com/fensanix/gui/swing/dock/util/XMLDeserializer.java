/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.util.XMLDeserializer: reads an object (the dock
 * view configuration) written by XMLSerializer, through java.beans.XMLDecoder.
 */
package com.fensanix.gui.swing.dock.util;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;

public class XMLDeserializer {
	private Object result;

	/**
	 * A deserializer without result.
	 */
	public XMLDeserializer() {
	}

	/**
	 * Reads the first object of the XML input (null when there is none).
	 */
	public void process(BufferedInputStream in) {
		XMLDecoder decoder = new XMLDecoder(in);
		try {
			result = decoder.readObject();
		} catch (ArrayIndexOutOfBoundsException e) {
			result = null;
		} finally {
			decoder.close();
		}
	}

	/**
	 * The object read by process (null before).
	 */
	public Object getResult() {
		return result;
	}
}
