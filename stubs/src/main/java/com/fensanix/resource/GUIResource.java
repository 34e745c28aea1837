/*
 * Stand-in for the framework class com.fensanix.resource.GUIResource: the anchor beside which
 * the icons (icons/menu, icons/dock, icons/dialog) are found.
 */
package com.fensanix.resource;

public class GUIResource {
}
