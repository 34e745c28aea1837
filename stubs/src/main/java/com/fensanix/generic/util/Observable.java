/* Stand-in for the framework interface com.fensanix.generic.util.Observable: the object observers are told about; its owner (MDI component, layout controller) implements the notification. */
package com.fensanix.generic.util;

import com.fensanix.gui.document.Document;

/**
 * The object observers are told about. Its owner implements it (often as an anonymous
 * class): setChanged marks a change, notifyObservers calls Observer.update on every
 * observer when a change is marked and then clears the mark.
 */
public interface Observable {

    /**
     * Tells every observer about the marked change, then clears the mark; does nothing
     * without a marked change.
     *
     * @param document the argument handed to Observer.update (e.g. the active document)
     */
    void notifyObservers(Document document);

    /**
     * Marks a change, so the next notifyObservers call reaches the observers.
     */
    void setChanged();
}
