/*
 * Stand-in for the framework interface
 * com.fensanix.gui.graphdocument.persistence.GraphDocumentReader: reads a graph document from a
 * stream.
 */
package com.fensanix.gui.graphdocument.persistence;

import java.io.BufferedInputStream;

import com.fensanix.generic.persistence.ReadException;
import com.fensanix.gui.graphdocument.GraphDocument;

public interface GraphDocumentReader {
	/**
	 * Reads the stream into the (empty) document.
	 * @return true when read
	 * @throws ReadException if the input is no graph document
	 */
	boolean readDocument(GraphDocument document, BufferedInputStream in) throws ReadException;
}
