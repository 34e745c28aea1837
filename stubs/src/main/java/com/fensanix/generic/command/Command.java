/* Stand-in for the framework interface com.fensanix.generic.command.Command: an action of the application with an id. */
package com.fensanix.generic.command;

/**
 * An action of the application, known by its id (which is also the text key of its title).
 */
public interface Command {

    /**
     * Returns the id.
     *
     * @return the id under which the command is registered
     */
    String getId();

    /**
     * Performs the command.
     *
     * @param data what the caller passes along (often null or the triggering event)
     */
    void perform(Object data);
}
