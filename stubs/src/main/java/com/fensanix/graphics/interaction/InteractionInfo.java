/* Stand-in for the framework class com.fensanix.graphics.interaction.InteractionInfo: names a user interaction; the views here need nothing of it. */
package com.fensanix.graphics.interaction;

import com.fensanix.graphics.Coordinate;

/**
 * One interaction (source, start and end point); VisualGraphView.selectContaining takes its area
 * from the boundary it is given, so nothing of the interaction is kept.
 */
public class InteractionInfo {

    /**
     * Creates the info.
     */
    public InteractionInfo(Object source, Coordinate start, Coordinate end) {
    }
}
