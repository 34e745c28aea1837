/*
 * Stand-in for the framework class com.fensanix.generic.util.prefs.PreferenceException: a
 * preference that cannot be stored.
 */
package com.fensanix.generic.util.prefs;

public class PreferenceException extends RuntimeException {
}
