/* Stand-in for the framework class com.fensanix.generic.persistence.BuildException: thrown when objects cannot be built from read data. */
package com.fensanix.generic.persistence;

/**
 * Thrown when objects cannot be built from read data.
 */
public class BuildException extends Exception {
}
