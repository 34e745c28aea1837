/*
 * Stand-in for the framework interface com.fensanix.gui.document.DocumentSettingsProvider:
 * marks an object that offers a document's settings to a preference dialog.
 */
package com.fensanix.gui.document;

public interface DocumentSettingsProvider {
}
