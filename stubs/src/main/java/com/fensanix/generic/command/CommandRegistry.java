/* Stand-in for the framework class com.fensanix.generic.command.CommandRegistry: the commands of an application by id, in registration order. */
package com.fensanix.generic.command;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The commands of an application by id, in registration order. Commands register
 * themselves from the BaseCommand constructor; a subclass learns of each registration
 * through the protected hook commandRegistered.
 */
public class CommandRegistry {

    private final LinkedHashMap commands = new LinkedHashMap();

    /**
     * Makes an empty registry.
     */
    public CommandRegistry() {
    }

    /**
     * Registers the command under its id, replacing one of the same id, and calls
     * commandRegistered. Called by the BaseCommand constructor.
     *
     * @param command the command
     */
    void register(BaseCommand command) {
        commands.put(command.getId(), command);
        commandRegistered(command);
    }

    /**
     * Called after a command has been registered. The command's own constructor has not
     * finished yet, so only getId() is safe to call here. Does nothing by default.
     *
     * @param command the registered command
     */
    protected void commandRegistered(BaseCommand command) {
    }

    /**
     * Returns the command of that id.
     *
     * @param id the id
     * @return the command or null
     */
    public BaseCommand get(String id) {
        return (BaseCommand) commands.get(id);
    }

    /**
     * Tells whether a command of that id is registered.
     *
     * @param id the id
     * @return true if registered
     */
    public boolean contains(String id) {
        return commands.containsKey(id);
    }

    /**
     * Removes all commands.
     */
    public void clear() {
        commands.clear();
    }

    /**
     * Prints every command (id, class, enabled flag) to System.err.
     */
    public void dump() {
        for (Iterator iter = commands.values().iterator(); iter.hasNext();) {
            BaseCommand command = (BaseCommand) iter.next();
            System.err.println(command.getId() + " -> " + command.getClass().getName()
                    + (command.isEnabled() ? "" : " (disabled)"));
        }
    }
}
