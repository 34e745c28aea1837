/*
 * Stand-in for the framework interface com.fensanix.gui.document.event.DocumentListener: marks an
 * object that follows the active document of an MDI component. The MDI components call its public
 * method "void activeDocumentChanged(com.fensanix.gui.document.Document)" (the active document,
 * null when none is left) after each activation, addition or removal of a document. The method is
 * looked up on the listener's class, so implementers need not change when this interface does.
 */
package com.fensanix.gui.document.event;

public interface DocumentListener {
}
