/*
 * Stand-in for the framework class com.fensanix.gui.swing.print.SwingPrintContext: makes a
 * java.awt.print.Book of a graph: the graph's bounding box at the format's scale, cut into
 * pages of the printable area (columns, then rows), or scaled onto one page.
 */
package com.fensanix.gui.swing.print;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import com.fensanix.graph.view.VisualGraphPainter;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graphics.Boundary;
import com.fensanix.gui.printing.BasePageFormat;
import com.fensanix.gui.printing.PrintContext;

public class SwingPrintContext implements PrintContext {
	/** A book that knows the page format it was made with. */
	public static class GraphBook extends Book {
		private final BasePageFormat pageFormat;

		GraphBook(BasePageFormat pageFormat) {
			this.pageFormat = pageFormat;
		}

		/** @return the page format the book was made with */
		public BasePageFormat getBasePageFormat() {
			return pageFormat;
		}
	}

	/** Creates the context. */
	public SwingPrintContext() {
	}

	/**
	 * @return the format with its printable area fitted by the default printer (validatePage),
	 * keeping scale and background flag
	 */
	public BasePageFormat getPageFormat(BasePageFormat pageFormat) {
		PageFormat valid = PrinterJob.getPrinterJob().validatePage(pageFormat.toPageFormat());
		return BasePageFormat.fromPageFormat(valid, pageFormat.getScale(), pageFormat.printSubgraphBackground());
	}

	/**
	 * @param pageFormat paper, margins and scale
	 * @param view the view whose objects are printed
	 * @param onePage true to scale the graph onto one page
	 * @param forPrinter false to outline the printable area of each page (preview)
	 * @return the pages (at least one), a GraphBook
	 */
	public Book createBook(BasePageFormat pageFormat, final VisualGraphView view, boolean onePage,
			final boolean forPrinter) {
		final PageFormat pf = pageFormat.toPageFormat();
		Boundary box = view.getBoundingBox();
		final Rectangle2D area = box == null ? new Rectangle2D.Double(0, 0, 1, 1)
			: new Rectangle2D.Double(box.left, box.top, Math.max(1, box.getWidth()), Math.max(1, box.getHeight()));
		double scale = pageFormat.getScale();
		if (onePage) {
			scale = Math.min(pf.getImageableWidth() / area.getWidth(), pf.getImageableHeight() / area.getHeight());
		}
		final double s = scale;
		int columns = Math.max(1, (int)Math.ceil(area.getWidth() * s / pf.getImageableWidth() - 1e-9));
		int rows = Math.max(1, (int)Math.ceil(area.getHeight() * s / pf.getImageableHeight() - 1e-9));
		Book book = new GraphBook(pageFormat);
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				final int c = column;
				final int r = row;
				book.append(new Printable() {
					public int print(Graphics graphics, PageFormat format, int pageIndex) {
						Graphics2D g = (Graphics2D)graphics.create();
						g.translate(format.getImageableX(), format.getImageableY());
						if (!forPrinter) {
							g.setColor(Color.lightGray);
							g.draw(new Rectangle2D.Double(0, 0, format.getImageableWidth(), format.getImageableHeight()));
						}
						g.clip(new Rectangle2D.Double(0, 0, format.getImageableWidth(), format.getImageableHeight()));
						g.translate(-c * format.getImageableWidth(), -r * format.getImageableHeight());
						g.scale(s, s);
						g.translate(-area.getX(), -area.getY());
						VisualGraphPainter.paintView(view, g, false);
						g.dispose();
						return Printable.PAGE_EXISTS;
					}
				}, pf);
			}
		}
		return book;
	}
}
