/*
 * Stand-in for the framework interface com.fensanix.gui.printing.PrintContext: the printing
 * environment that hands out page formats.
 */
package com.fensanix.gui.printing;

public interface PrintContext {
	/** @return a new page format like the given one, fitted to what the printer can print */
	BasePageFormat getPageFormat(BasePageFormat pageFormat);
}
