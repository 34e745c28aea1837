/*
 * Stand-in for the framework class com.fensanix.gui.printing.PrintUtil: the default page format
 * (A4 portrait, margins 1.5 cm, scale 1) and the margin check against the default printer.
 */
package com.fensanix.gui.printing;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

public class PrintUtil {
	/** Points per centimetre. */
	public static final double CM = 72 / 2.54;

	/** A4 portrait (595 x 842 points), 1.5 cm margins, one point per model unit. */
	public static final BasePageFormat DEFAULT_PAGEFORMAT = new BasePageFormat(595.28, 841.89, PageFormat.PORTRAIT,
		new double[] {1.5 * CM, 1.5 * CM, 1.5 * CM, 1.5 * CM}, 1.0, true);

	/**
	 * @return true when the format's printable area lies inside what the default printer can
	 * print (PrinterJob.validatePage)
	 */
	public static boolean checkMargins(BasePageFormat pageFormat) {
		PageFormat wanted = pageFormat.toPageFormat();
		PageFormat valid = PrinterJob.getPrinterJob().validatePage(wanted);
		double eps = 0.5;
		return wanted.getImageableX() + eps >= valid.getImageableX()
			&& wanted.getImageableY() + eps >= valid.getImageableY()
			&& wanted.getImageableX() + wanted.getImageableWidth() <= valid.getImageableX() + valid.getImageableWidth() + eps
			&& wanted.getImageableY() + wanted.getImageableHeight() <= valid.getImageableY() + valid.getImageableHeight() + eps;
	}
}
