/* Stand-in for the framework interface com.fensanix.generic.util.Observer: is told by an Observable about a change. */
package com.fensanix.generic.util;

/**
 * Is told by an Observable about a change.
 */
public interface Observer {

    /**
     * Called by the observable after a change.
     *
     * @param observable the observable
     * @param argument   what changed (e.g. the active document or the laid-out view)
     */
    void update(Observable observable, Object argument);
}
