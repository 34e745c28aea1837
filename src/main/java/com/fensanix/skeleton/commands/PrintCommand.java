package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.printing.BasePageFormat;
import com.fensanix.gui.printing.PrintConfiguration;
import com.fensanix.gui.printing.PrintUtil;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.print.SwingPrintContext;

import java.awt.Component;
import java.awt.Frame;
import java.awt.print.Book;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;

public final class PrintCommand extends GraphDocumentCommand
{               
	boolean dialogOpened;
	
	public PrintCommand(ApplicationFrame appFrame, String id) {
		super(appFrame, id);
	}

	public void perform(Object context) {
		if (dialogOpened == false) {
		super.perform(context);
		// Set until the print dialog is closed, so a second call starts no second dialog.
		dialogOpened = true;
		
		// The job, document and view are captured here, so the print thread works on the document
		// that was active when the command ran.
		final PrinterJob printerJob = PrinterJob.getPrinterJob();
		final GraphDocument graphDocument  = getGraphDocument();
		final VisualGraphView visualGraphView = getVisualGraphView();
		Runnable r = new Runnable()
		
		{
			public void run() {
				BasePageFormat pageFormat = graphDocument.getPageFormat();
				boolean printingOk = true;
                try {
						// A document without its own page format prints with one derived from the
						// default, as the preview does, so the shared default keeps no view paint.
						if (pageFormat == null) pageFormat = ((SwingPrintContext) PrintConfiguration.getPrintContext()).getPageFormat(PrintUtil.DEFAULT_PAGEFORMAT);
                		pageFormat.setViewPaint(visualGraphView.getPaint());
                		
                		SwingPrintContext pc = (SwingPrintContext) PrintConfiguration.getPrintContext();
                		Book pages = pc.createBook(pageFormat, visualGraphView, false, true);
                		printerJob.setJobName(graphDocument.getName());
                		printerJob.setPageable(pages);
                		
                    if (getApplicationFrame().getFrame() instanceof Frame) 
                    	((Frame) getApplicationFrame().getFrame()).setEnabled(false);
                       // blocks until the print dialog is closed
                       printingOk = printerJob.printDialog();	      		
                    } finally {
                    // The finally block re-enables the frame and the command even if building the
                    // book or the dialog throws.
                    dialogOpened = false;
                    if (getApplicationFrame().getFrame() instanceof Frame) 
                    	((Frame) getApplicationFrame().getFrame()).setEnabled(true);
                }
                if (printingOk) {
                    try {
                        if (PrintUtil.checkMargins(pageFormat) == false) {
                            int answer = SwingUtil.showYesNo((Frame) getApplicationFrame().getFrame(), 
                                getApplicationFrame().getUIManager().getText("print.msg.outofmargins"), 
                                getApplicationFrame().getUIManager().getText("print.msg.outofmargins.title"), JOptionPane.WARNING_MESSAGE);
                            // Only a yes answer prints when the margins check fails; any other answer
                            // cancels the print.
                            if (answer == JOptionPane.YES_OPTION) 
                                printerJob.print();
                        } else {
                            printerJob.print();
                        }
                    } catch (PrinterException e) {
                        SwingUtil.showError((Component) getApplicationFrame().getFrame(), e.toString(),
                            getApplicationFrame().getUIManager().getText("dialog.error.title"));
                    }
                }
                // This puts back the view paint that was saved into the page format before
                // printing.
                visualGraphView.setPaint(pageFormat.getViewPaint());
                
                if (getApplicationFrame().getFrame() != null) 
                	((Frame) getApplicationFrame().getFrame()).toFront();
			}
		};
		// print in a separate thread when a frame is present
		if (getApplicationFrame().getFrame()!= null) {
			// With a frame present, printing runs on its own thread so the dialog does not block
			// the caller; without a frame, it runs inline.
			new Thread(r).start();
		} else {
			r.run();
		} 
	  }
	}
}
