/*
 * Stand-in for the framework interface
 * com.fensanix.gui.graphdocument.persistence.GraphDocumentWriter: writes a graph document to a
 * stream.
 */
package com.fensanix.gui.graphdocument.persistence;

import java.io.OutputStream;

import com.fensanix.generic.persistence.SerializeException;
import com.fensanix.generic.persistence.WriteException;
import com.fensanix.gui.document.Document;

public interface GraphDocumentWriter {
	/**
	 * Writes the document to the stream.
	 * @return true when written
	 * @throws SerializeException if the document cannot be put into the file form
	 * @throws WriteException if the stream fails
	 */
	boolean writeDocument(Document document, OutputStream out) throws SerializeException, WriteException;
}
