/* Stand-in for the framework class com.fensanix.graphics.interaction.InteractionInfo: the source and the start/end points of a user interaction. */
package com.fensanix.graphics.interaction;

import com.fensanix.graphics.Coordinate;

/**
 * Describes one interaction: its source and two points.
 */
public class InteractionInfo {
    private Object source;
    private Coordinate start;
    private Coordinate end;

    /**
     * Creates the info.
     */
    public InteractionInfo(Object source, Coordinate start, Coordinate end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    /** @return the source, or null. */
    public Object getSource() {
        return source;
    }

    /** @return the start point. */
    public Coordinate getStart() {
        return start;
    }

    /** @return the end point. */
    public Coordinate getEnd() {
        return end;
    }
}
