/* Stand-in for the framework class com.fensanix.generic.constraint.ConstraintPool: makes constraints from their expressions and keeps one per expression. */
package com.fensanix.generic.constraint;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes constraints from their textual expressions and keeps one instance per expression.
 * An expression "min..max" allows numbers in that closed range; any other expression is a
 * list of allowed values separated by "|", compared with the value's toString().
 */
public class ConstraintPool {

    private static final Map POOL = new LinkedHashMap();

    private ConstraintPool() {
    }

    /**
     * Returns the pooled constraint for the expression, creating it on first use.
     *
     * @param expression "min..max" or "a|b|c"
     * @return the constraint
     * @throws IllegalArgumentException if a range bound is not a number
     */
    public static synchronized Constraint get(String expression) {
        String key = expression.trim();
        Constraint constraint = (Constraint) POOL.get(key);
        if (constraint == null) {
            constraint = new ExpressionConstraint(key);
            POOL.put(key, constraint);
        }
        return constraint;
    }

    /**
     * Prints every pooled constraint expression, one a line.
     *
     * @param out the stream to print to
     */
    public static synchronized void dump(PrintStream out) {
        out.println("ConstraintPool: " + POOL.size() + " constraint(s)");
        for (Iterator iter = POOL.keySet().iterator(); iter.hasNext();) {
            out.println("  " + iter.next());
        }
    }

    /**
     * A range or value-list constraint parsed from its expression.
     */
    private static class ExpressionConstraint implements Constraint {

        private final String expression;
        private final String[] allowed;
        private double min;
        private double max;

        ExpressionConstraint(String expression) {
            this.expression = expression;
            int dots = expression.indexOf("..");
            if (dots > 0) {
                allowed = null;
                min = Double.parseDouble(expression.substring(0, dots).trim());
                max = Double.parseDouble(expression.substring(dots + 2).trim());
            } else {
                allowed = expression.split("\\|");
                for (int i = 0; i < allowed.length; i++) {
                    allowed[i] = allowed[i].trim();
                }
            }
        }

        public boolean accepts(Object value) {
            if (allowed == null) {
                if (!(value instanceof Number)) {
                    return false;
                }
                double d = ((Number) value).doubleValue();
                return d >= min && d <= max;
            }
            String text = String.valueOf(value);
            for (int i = 0; i < allowed.length; i++) {
                if (allowed[i].equals(text)) {
                    return true;
                }
            }
            return false;
        }

        public String getExpression() {
            return expression;
        }

        public String toString() {
            return expression;
        }
    }
}
