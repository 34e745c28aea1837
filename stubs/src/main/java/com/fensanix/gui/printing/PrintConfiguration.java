/*
 * Stand-in for the framework class com.fensanix.gui.printing.PrintConfiguration: keeps the print
 * context registered at start.
 */
package com.fensanix.gui.printing;

import com.fensanix.gui.swing.print.SwingPrintContext;

public class PrintConfiguration {
	private static PrintContext printContext;

	/** @return the registered print context, null before registration */
	public static PrintContext getPrintContext() {
		return printContext;
	}

	/** Registers the print context. */
	public static void registerPrintContext(SwingPrintContext context) {
		printContext = context;
	}
}
