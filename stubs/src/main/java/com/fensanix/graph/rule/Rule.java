/* Stand-in support class for the framework package com.fensanix.graph.rule: one named rule with
 * its settings (name/value pairs in insertion order), as RuleRegistry keeps them. */
package com.fensanix.graph.rule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A named rule and its settings, e.g. <code>indegreeMaximum = 3</code>.
 */
public class Rule {

    private final String name;

    /** setting name -> value, both Strings, in insertion order */
    private final Map settings = new LinkedHashMap();

    /**
     * Creates a rule without settings.
     * @param name the rule's name, the key in its registry
     */
    public Rule(String name) {
        this.name = name;
    }

    /**
     * @return the rule's name
     */
    public String getName() {
        return name;
    }

    /**
     * @param key a setting name
     * @return the setting's value, or <code>null</code> if it is not set
     */
    public String getSetting(String key) {
        return (String) settings.get(key);
    }

    /**
     * Sets a setting; a <code>null</code> value removes it.
     * @param key the setting name
     * @param value the value
     */
    public void setSetting(String key, String value) {
        if (value == null) {
            settings.remove(key);
        } else {
            settings.put(key, value);
        }
    }

    /**
     * @return the setting names in insertion order (a copy)
     */
    public List getSettingNames() {
        return new ArrayList(settings.keySet());
    }

    /**
     * @return an independent copy with the same name and settings
     */
    public Rule deepCopy() {
        Rule copy = new Rule(name);
        for (Iterator it = settings.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            copy.setSetting(key, getSetting(key));
        }
        return copy;
    }

    /**
     * Rules are equal when name and settings are equal.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Rule)) {
            return false;
        }
        Rule other = (Rule) o;
        return name.equals(other.name) && settings.equals(other.settings);
    }

    /**
     * Consistent with equals.
     */
    public int hashCode() {
        return name.hashCode() * 31 + settings.hashCode();
    }

    /**
     * @return the name, as lists show it
     */
    public String toString() {
        return name;
    }
}
