/* Stand-in for the framework type com.fensanix.composite.CompositeViewRuler: the rulers of a view (visible flag and unit; the panel draws them). */
package com.fensanix.composite;

/**
 * The rulers of a view.
 */
public class CompositeViewRuler extends CompositeViewMeasurementObject {
}
