/*
 * Stand-in for the framework class com.fensanix.gui.swing.customattribute.DirectoryLocationAttributeGenerator:
 * makes custom attributes that hold a directory path (starting with the working directory).
 */
package com.fensanix.gui.swing.customattribute;

import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.IllegalNameException;
import com.fensanix.generic.attribute.IllegalValueException;

/**
 * Generator of directory location attributes, registered with the CustomAttributeGeneratorRegistry.
 */
public class DirectoryLocationAttributeGenerator {

    /**
     * Creates the generator.
     */
    public DirectoryLocationAttributeGenerator() {
    }

    /**
     * Makes an attribute of the given name whose value is the path of the working directory.
     */
    public Attribute generate(String name) throws IllegalNameException, IllegalValueException {
        return AttributeFactory.newInstance().newAttribute(name, System.getProperty("user.dir"));
    }
}
