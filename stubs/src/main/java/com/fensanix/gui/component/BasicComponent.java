/*
 * Stand-in for the framework interface com.fensanix.gui.component.BasicComponent: a component of the framework.
 */
package com.fensanix.gui.component;

public interface BasicComponent {
}
