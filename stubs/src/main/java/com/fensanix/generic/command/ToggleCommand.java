/* Stand-in for the framework interface com.fensanix.generic.command.ToggleCommand: a command that switches a state on and off. */
package com.fensanix.generic.command;

/**
 * A command that switches a state on and off each time it is performed.
 */
public interface ToggleCommand extends Command {

    /**
     * Tells whether the state is on.
     *
     * @return true if active
     */
    boolean isActive();

    /**
     * Switches the state.
     *
     * @param data what the caller passes along
     */
    void perform(Object data);
}
