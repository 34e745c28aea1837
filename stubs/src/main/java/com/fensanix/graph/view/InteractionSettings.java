/* Stand-in for the framework type com.fensanix.graph.view.InteractionSettings: what the user may do in a view (ports, loops). */
package com.fensanix.graph.view;

/**
 * Interaction switches of a view.
 */
public class InteractionSettings {
    private boolean allowLoops;
    private boolean portsEnabled;

    /** Allows or forbids edges from a node to itself. */
    public void setAllowLoops(boolean b) {
        allowLoops = b;
    }

    /** @return whether loops are allowed. */
    public boolean isAllowLoops() {
        return allowLoops;
    }

    /** Enables or disables ports. */
    public void setPortsEnabled(boolean b) {
        portsEnabled = b;
    }

    /** @return whether ports are enabled. */
    public boolean isPortsEnabled() {
        return portsEnabled;
    }
}
