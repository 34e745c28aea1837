package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.Command;
import com.fensanix.gui.document.Document;

import java.util.HashMap;
import java.util.Vector;

/**
 * Implementation for a global cancel command. Executes the cancel command recently
 * having been added using <code>#addCancelable(Command)</code>. The command
 * to perform is always the youngest command in the list and is removed
 * using <code>#removeCancelable</code>.
 * 
 */
public final class CancelCommand extends DocumentCommand {
    
    /**
     * The lists of cancelables per document.
     */
    private HashMap cancelablesByDocument  = new HashMap(); 

    /**
     * Constructor.
     *
     * @param applicationFrame the parent <code>ApplicationFrame</code>
     */
    public CancelCommand(ApplicationFrame applicationFrame) {
        // The title is always the fixed key "Command.Cancel".
        super(applicationFrame, "Command.Cancel");
    }

    /**
     * Implementation of <code>Command</code>'s
     * <code>perform</code> method.
     * 
     * @see com.fensanix.generic.command.Command#perform(java.lang.Object)
     */
    public void perform(Object parameter) {
        // get cancelables of the current document
        Vector cancelables = getCancelables();
        // check if any cancelable is registered
        if (cancelables.size() > 0) {
            // get youngest cancelable
            Command cmd = (Command) cancelables.get(0);
            // perform actual command
            cmd.perform(null);
        }
    }

    /**
     * Adds a cancelable to the list of cancelables. The youngest
     * cancelable is taken for performing.
     * 
     * @param cancelable the cancelable to be added.
     */
    public void addCancelable(Command cancelable) {
        // Re-adding a command moves it to index 0, so each command appears once and index 0 is
        // always the youngest. perform does not remove it, so callers must call removeCancelable.
        Vector cancelables = getCancelables();
        // remove cancelable if it has been registered
        removeCancelable(cancelable);
        // add performer as youngest
        cancelables.add(0, cancelable);
    }
    
    /**
     * Removes a cancelable from the list of cancelables.
     * 
     * @param cancelable the cancelable to be removed.
     */
    public void removeCancelable(Command cancelable) {
        Vector cancelables = getCancelables();
        // Vector.remove drops only the first equal element, so this loop clears every occurrence.
        while (cancelables.contains(cancelable)) {
            // remove every occurrence of the cancelable
            cancelables.remove(cancelable);
        }
    }
    
    /**
     * Each document gets its own list, created empty on first access. The lists are keyed by the
     * current document as returned by getDocument.
     */
    private Vector getCancelables() {
        final Document document = getDocument();
        Vector cancelables = (Vector)cancelablesByDocument.get(document);
        if (cancelables == null) {
            cancelables = new Vector();
            cancelablesByDocument.put(document, cancelables);
        }
        return cancelables;
    }
}
