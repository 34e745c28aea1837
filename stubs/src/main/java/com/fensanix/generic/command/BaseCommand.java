/* Stand-in for the framework class com.fensanix.generic.command.BaseCommand: a command with id and enabled flag that registers itself in its CommandRegistry. */
package com.fensanix.generic.command;

/**
 * A command with an id and an enabled flag. The constructor registers the command in the
 * given registry under its id.
 */
public abstract class BaseCommand implements Command {

    private final String id;
    private boolean enabled = true;

    /**
     * Makes the command and registers it.
     *
     * @param registry the registry to register in
     * @param id       the id
     */
    public BaseCommand(CommandRegistry registry, String id) {
        this.id = id;
        registry.register(this);
    }

    /**
     * Tells whether the command may be performed; subclasses add their own conditions.
     *
     * @return the enabled flag
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the enabled flag.
     *
     * @param enabled the flag
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the id.
     *
     * @return the id given to the constructor
     */
    public String getId() {
        return id;
    }

    /**
     * Performs the command.
     *
     * @param data what the caller passes along
     */
    public abstract void perform(Object data);

    public String toString() {
        return getClass().getName() + "[" + id + "]";
    }
}
