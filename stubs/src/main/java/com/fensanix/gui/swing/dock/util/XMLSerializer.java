/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.util.XMLSerializer: writes a dock view
 * configuration (a JavaBean) as XML through java.beans.XMLEncoder.
 */
package com.fensanix.gui.swing.dock.util;

import com.fensanix.gui.swing.document.DockMDIComponent;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class XMLSerializer {
	private final DockMDIComponent.ViewConfig config;
	private final String encoding;

	/**
	 * A serializer of the configuration in the character encoding.
	 */
	public XMLSerializer(DockMDIComponent.ViewConfig config, String encoding) {
		this.config = config;
		this.encoding = encoding;
	}

	/**
	 * Writes the configuration as XML (in the encoding given) to the writer and flushes it.
	 */
	public void write(OutputStreamWriter writer) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		XMLEncoder encoder = new XMLEncoder(bytes);
		encoder.writeObject(config);
		encoder.close();
		String xml = new String(bytes.toByteArray(), "UTF-8");
		writer.write(xml.replaceFirst("encoding=\"UTF-8\"", "encoding=\"" + encoding + "\""));
		writer.flush();
	}
}
