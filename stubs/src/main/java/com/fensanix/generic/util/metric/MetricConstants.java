/* Stand-in for the framework class com.fensanix.generic.util.metric.MetricConstants: the unit constants and their preference names. */
package com.fensanix.generic.util.metric;

/**
 * The unit constants used by Metric and by rulers and grids, and their names in the
 * preferences ("cm", "mm", "inch", "pt", "intern").
 */
public class MetricConstants {

    /** Centimetres. */
    public static final int CM = 0;
    /** Millimetres. */
    public static final int MM = 1;
    /** Inches. */
    public static final int INCH = 2;
    /** Points (1/72 inch). */
    public static final int POINT = 3;
    /** Model (internal) units: 72 per inch, one per screen pixel at 100 %. */
    public static final int INTERN = 65536;

    private static final String[] NAMES = {"cm", "mm", "inch", "pt", "intern"};
    private static final int[] UNITS = {CM, MM, INCH, POINT, INTERN};
    /** Model units per unit, in the order of UNITS. */
    private static final double[] FACTORS = {72.0 / 2.54, 72.0 / 25.4, 72.0, 1.0, 1.0};

    private MetricConstants() {
    }

    /**
     * Returns the constant of a unit name.
     *
     * @param name "cm", "mm", "inch", "pt" or "intern" (case ignored)
     * @return the constant as an Integer
     * @throws IllegalArgumentException for another name
     */
    public static Object unit2Constant(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name.trim())) {
                return new Integer(UNITS[i]);
            }
        }
        throw new IllegalArgumentException("Unknown unit: " + name);
    }

    /**
     * Returns how many model units make one unit.
     *
     * @param unit a unit constant
     * @return the factor
     * @throws IllegalArgumentException for an unknown constant
     */
    static double unitsPerUnit(int unit) {
        for (int i = 0; i < UNITS.length; i++) {
            if (UNITS[i] == unit) {
                return FACTORS[i];
            }
        }
        throw new IllegalArgumentException("Unknown unit constant: " + unit);
    }
}
