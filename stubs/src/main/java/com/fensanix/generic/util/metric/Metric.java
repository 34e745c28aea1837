/* Stand-in for the framework class com.fensanix.generic.util.metric.Metric: converts lengths between the units of MetricConstants. */
package com.fensanix.generic.util.metric;

/**
 * Converts lengths between the units of MetricConstants (cm, mm, inch, pt, model units).
 */
public class Metric {

    /** The one metric of the application. */
    public static final Metric SOLE_METRIC = new Metric();

    private Metric() {
    }

    /**
     * Converts a length and rounds it to the nearest int.
     *
     * @param value    the length in fromUnit
     * @param fromUnit a MetricConstants unit
     * @param toUnit   a MetricConstants unit
     * @return the length in toUnit, rounded
     */
    public int convertMetricExpressionValue(double value, int fromUnit, int toUnit) {
        return (int) Math.round(value * MetricConstants.unitsPerUnit(fromUnit)
                / MetricConstants.unitsPerUnit(toUnit));
    }
}
