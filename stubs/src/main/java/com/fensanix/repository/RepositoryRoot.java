/* Stand-in for the framework class com.fensanix.repository.RepositoryRoot: only an anchor; the basics/*.xml definition files lie next to it. */
package com.fensanix.repository;

/**
 * Anchor class for the repository resources (basics/geometry.xml, styles.xml, rules.xml, elements.xml).
 */
public class RepositoryRoot {}
