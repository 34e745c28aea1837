/*
 * Helper of the stand-in framework: a drop target listener that hands every file dropped onto a
 * component to a DocumentDropContext. The context is also kept as client property
 * CLIENT_PROPERTY so that inner components (graph panels) can forward file drops.
 */
package com.fensanix.gui.swing.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class DocumentDropHandler extends DropTargetAdapter {
	/** Client property under which the drop context is kept on the component. */
	public static final String CLIENT_PROPERTY = "DocumentDropContext";

	/** Makes the component accept dropped files and open them through the context. */
	public static void install(JComponent component, DocumentDropContext context) {
		component.putClientProperty(CLIENT_PROPERTY, context);
		new DropTarget(component, DnDConstants.ACTION_COPY, new DocumentDropHandler());
	}

	/**
	 * Opens the files of a transfer through the context of the nearest ancestor that has one.
	 * @return true when the transfer held files and a context was found
	 */
	public static boolean dropFiles(java.awt.Component target, Transferable transferable) {
		try {
			if (!transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				return false;
			}
			java.awt.Component c = target;
			while (c != null && !(c instanceof JComponent
					&& ((JComponent)c).getClientProperty(CLIENT_PROPERTY) != null)) {
				c = c.getParent();
			}
			if (c == null) {
				return false;
			}
			final DocumentDropContext context =
				(DocumentDropContext)((JComponent)c).getClientProperty(CLIENT_PROPERTY);
			final List files = (List)transferable.getTransferData(DataFlavor.javaFileListFlavor);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					for (Iterator it = files.iterator(); it.hasNext();) {
						context.dropDocument((File)it.next());
					}
				}
			});
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Accepts a file drop and opens the files. */
	public void drop(DropTargetDropEvent event) {
		if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			event.acceptDrop(DnDConstants.ACTION_COPY);
			event.dropComplete(dropFiles(event.getDropTargetContext().getComponent(), event.getTransferable()));
		} else {
			event.rejectDrop();
		}
	}
}
