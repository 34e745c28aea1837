/*
 * Stand-in for the framework class com.fensanix.gui.swing.print.PrintPreviewDialog: shows the pages
 * of a book side by side, scaled; its actions (bound to keys by setKeyStroke): 1 print (the book,
 * through a PrinterJob and its dialog), 7 zoom in, 8 zoom out, 9 show or hide the margins,
 * 10 page setup (a PageSetupDialog; the book is made again), 11 close.
 */
package com.fensanix.gui.swing.print;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.printing.BasePageFormat;
import com.fensanix.gui.printing.PrintConfiguration;

public class PrintPreviewDialog extends JDialog {
	private static final int GAP = 12;

	private final UIManager uiManager;
	private final VisualGraphView view;
	private final String documentName;
	private final Action[] actions = new Action[12];
	private final Pages pages = new Pages();
	private Book book;
	private BasePageFormat pageFormat;
	private double zoom = 0.5;
	private boolean showMargins = true;

	/**
	 * @param uiManager the texts
	 * @param frame the owner
	 * @param title the dialog title
	 * @param commandRegistry the application's commands (not needed by this stand-in)
	 * @param view the previewed view
	 * @param modal true for a modal dialog
	 * @param documentName the name used as print job name
	 */
	public PrintPreviewDialog(UIManager uiManager, java.awt.Frame frame, String title, CommandRegistry commandRegistry,
			VisualGraphView view, boolean modal, String documentName) {
		super(frame, title, modal);
		this.uiManager = uiManager;
		this.view = view;
		this.documentName = documentName;
		actions[1] = new AbstractAction(PageSetupDialog.text(uiManager, "23009", "Print")) {
			public void actionPerformed(ActionEvent e) {
				print();
			}
		};
		actions[7] = new AbstractAction("+") {
			public void actionPerformed(ActionEvent e) {
				setZoom(zoom * 1.25);
			}
		};
		actions[8] = new AbstractAction("-") {
			public void actionPerformed(ActionEvent e) {
				setZoom(zoom / 1.25);
			}
		};
		actions[9] = new AbstractAction(PageSetupDialog.text(uiManager, "print.preview.margins", "Margins")) {
			public void actionPerformed(ActionEvent e) {
				showMargins = !showMargins;
				pages.repaint();
			}
		};
		actions[10] = new AbstractAction(PageSetupDialog.text(uiManager, "23007", "Page Setup")) {
			public void actionPerformed(ActionEvent e) {
				pageSetup();
			}
		};
		actions[11] = new AbstractAction(PageSetupDialog.text(uiManager, "dialog.close", "Close")) {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		int[] order = {1, 7, 8, 9, 10, 11};
		for (int i = 0; i < order.length; i++) {
			buttons.add(new JButton(actions[order[i]]));
		}
		getContentPane().add(buttons, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(pages), BorderLayout.CENTER);
		setSize(800, 600);
		setLocationRelativeTo(frame);
	}

	/** The component painting the pages in a row. */
	private class Pages extends JComponent {
		public Dimension getPreferredSize() {
			if (book == null || book.getNumberOfPages() == 0) {
				return new Dimension(100, 100);
			}
			PageFormat pf = book.getPageFormat(0);
			int n = book.getNumberOfPages();
			return new Dimension((int)((pf.getWidth() * zoom + GAP) * n + GAP), (int)(pf.getHeight() * zoom + 2 * GAP));
		}

		protected void paintComponent(Graphics graphics) {
			Graphics2D g = (Graphics2D)graphics;
			g.setColor(Color.gray);
			g.fillRect(0, 0, getWidth(), getHeight());
			if (book == null) {
				return;
			}
			for (int i = 0; i < book.getNumberOfPages(); i++) {
				PageFormat pf = book.getPageFormat(i);
				Graphics2D pg = (Graphics2D)g.create();
				pg.translate(GAP + i * (pf.getWidth() * zoom + GAP), GAP);
				pg.scale(zoom, zoom);
				Rectangle2D page = new Rectangle2D.Double(0, 0, pf.getWidth(), pf.getHeight());
				pg.setColor(Color.white);
				pg.fill(page);
				pg.setColor(Color.black);
				pg.draw(page);
				if (showMargins) {
					pg.setColor(Color.lightGray);
					pg.draw(new Rectangle2D.Double(pf.getImageableX(), pf.getImageableY(), pf.getImageableWidth(),
						pf.getImageableHeight()));
				}
				pg.clip(page);
				try {
					book.getPrintable(i).print(pg, pf, i);
				} catch (PrinterException e) {
					pg.drawString(e.toString(), 10, 20);
				}
				pg.dispose();
			}
		}
	}

	/**
	 * Binds a key to an action of the dialog.
	 * @param key the key
	 * @param action 1 print, 7 zoom in, 8 zoom out, 9 margins, 10 page setup, 11 close
	 */
	public void setKeyStroke(KeyStroke key, int action) {
		String name = "preview" + action;
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(key, name);
		getRootPane().getActionMap().put(name, actions[action]);
	}

	/**
	 * Shows the pages of the book; the format the book was made with (a SwingPrintContext.GraphBook)
	 * becomes the dialog's format.
	 */
	public void setBook(Book book) {
		this.book = book;
		if (book instanceof SwingPrintContext.GraphBook) {
			pageFormat = ((SwingPrintContext.GraphBook)book).getBasePageFormat();
		}
		pages.revalidate();
		pages.repaint();
	}

	/** @return the page format of the preview (changed by its page setup) */
	public BasePageFormat getPageFormat() {
		return pageFormat;
	}

	/** Sets the zoom of the pages (0.1 to 4). */
	private void setZoom(double newZoom) {
		zoom = Math.max(0.1, Math.min(4, newZoom));
		pages.revalidate();
		pages.repaint();
	}

	/** Opens the page setup; on OK the book is made again with the new format. */
	private void pageSetup() {
		PageSetupDialog dialog = new PageSetupDialog(uiManager, null, pageFormat, view);
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
		if (!dialog.wasCancelled()) {
			BasePageFormat format = dialog.getPageFormat();
			format.setViewPaint(view.getPaint());
			setBook(((SwingPrintContext)PrintConfiguration.getPrintContext()).createBook(format, view, false, false));
		}
	}

	/** Prints the book through a PrinterJob after its print dialog. */
	private void print() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setJobName(documentName);
		job.setPageable(book);
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				System.err.println("Printing error: " + e);
			}
		}
	}
}
