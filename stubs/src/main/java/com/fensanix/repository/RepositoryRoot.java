/*
 * Stand-in for the framework class com.fensanix.repository.RepositoryRoot: the anchor beside
 * which the basics/*.xml definition files are found.
 */
package com.fensanix.repository;

public class RepositoryRoot {
}
