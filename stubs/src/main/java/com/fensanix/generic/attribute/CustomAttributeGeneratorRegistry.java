/* Stand-in for the framework class com.fensanix.generic.attribute.CustomAttributeGeneratorRegistry: keeps the generators of custom attributes by key. */
package com.fensanix.generic.attribute;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the generators of custom attributes by key (the key a custom attribute names as its
 * generator key, e.g. a class name).
 */
public class CustomAttributeGeneratorRegistry {

    private static final Map GENERATORS = new HashMap();

    private CustomAttributeGeneratorRegistry() {
    }

    /**
     * Registers a generator, replacing one of the same key.
     *
     * @param key       the key
     * @param generator the generator (e.g. a DirectoryLocationAttributeGenerator or
     *                  FormatAttributeGenerator)
     */
    public static synchronized void registerGenerator(String key, Object generator) {
        GENERATORS.put(key, generator);
    }

    /**
     * Returns the generator registered for the key.
     *
     * @param key the key
     * @return the generator or null
     */
    public static synchronized Object getGenerator(String key) {
        return GENERATORS.get(key);
    }
}
