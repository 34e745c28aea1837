/*
 * Shows a modal print preview of the active graph document, then restores the view and stores the
 * page format chosen in the preview. perform saves the view's viewport, view values, scale and
 * paint, and the document's modified flag. It then builds a book from the document's page format,
 * or a default one, and blocks while the preview is open. Afterwards it puts the view back and
 * decides whether the document counts as modified.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.printing.BasePageFormat;
import com.fensanix.gui.printing.PrintConfiguration;
import com.fensanix.gui.printing.PrintUtil;
import com.fensanix.gui.swing.print.PrintPreviewDialog;
import com.fensanix.gui.swing.print.SwingPrintContext;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class PrintPreviewCommand extends GraphDocumentCommand
{		  
	/**
	 * Constructs a new PrintPreviewCommand for the specified application frame
	 * and with the specified identifier.
	 * 
	 * @param appFrame the application frame
	 * @param id the command identifier
	 */
	public PrintPreviewCommand(ApplicationFrame appFrame, String id) 
	{
		super(appFrame, id);
	}

	public void perform(Object context) 
	{
		super.perform(context);
		
		GraphDocument doc = (GraphDocument) getDocument();
		VisualGraphView view = getVisualGraphView();
		
		// keep record of the view state and the page format
		boolean modified = doc.isModified();
		// The preview is given this same view, so these values are saved here and written back
		// after the dialog closes.
		BasePageFormat prefPageFormat = doc.getPageFormat();
		double[] viewValues = view.getViewValues();
		double[] viewportValues = view.getViewportValues();
		double scaleX = view.getScaleX();
		double scaleY = view.getScaleY();
			
		// preview dialog
		PrintPreviewDialog ppd = new PrintPreviewDialog(getApplicationFrame().getUIManager(), 
			(Frame) getApplicationFrame().getRootFrame(), 
			getApplicationFrame().getUIManager().getText("print.preview.dialog.title"), 
			getApplicationFrame().getCommandRegistry(),
			view,
			true, doc.getName());	    
	    
	    ppd.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 11);
	    ppd.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK), 1);
	    ppd.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ADD, InputEvent.CTRL_MASK), 7);	
	    ppd.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, InputEvent.CTRL_MASK), 8);
	
	    ppd.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK), 9);
	    ppd.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK), 10);

		String title = ppd.getTitle();
		ppd.setTitle(title+ " \"" + getDocument().getName()+"\"");
		
		SwingPrintContext pc = (SwingPrintContext) PrintConfiguration.getPrintContext();
		BasePageFormat pageFormat = prefPageFormat; 
		// A document without its own page format is previewed with one taken from the print
		// context's default.
		if (pageFormat == null) pageFormat = pc.getPageFormat(PrintUtil.DEFAULT_PAGEFORMAT);
		// The view's paint is kept in the page format and set back on the view once the dialog
		// closes.
		pageFormat.setViewPaint(view.getPaint());
		ppd.setBook( pc.createBook(pageFormat, view, false, false));								
		ppd.show();						// blocks until preview dialog is closed
		view.setPaint(pageFormat.getViewPaint());
		view.setViewportAndViewValues(viewportValues, viewValues);
		view.setScaleX(scaleX);
		view.setScaleY(scaleY);

		
		// check whether model is modified or not
		// this can depend on the paper margin or the scaling
		boolean modify = true;
		// A document that was already modified stays modified. An unmodified one becomes modified
		// only when the dialog's format differs from the one previewed: compare returning true
		// leaves modify false, and setUnmodified runs.
		if (modified == false) {
			BasePageFormat returnFormat = ppd.getPageFormat();
			if (returnFormat.compare(pageFormat) !=  false) {
				modify = false;
			}
		}
		// The dialog's page format is stored even when it is unchanged. The flag is set after this
		// call, so the choice made above is what remains.
		getGraphDocument().setPageFormat(ppd.getPageFormat());
		if (modify == true)	doc.setModified();
		else doc.setUnmodified();	
	}
}
