/*
 * Stand-in for the framework interface com.fensanix.gui.container.Container: a tool container of the main window, known by its name.
 */
package com.fensanix.gui.container;

public interface Container {
  String getName();
}
