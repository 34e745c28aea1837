/*
 * Stand-in for the framework interface com.fensanix.gui.component.Frame: the window of the program.
 */
package com.fensanix.gui.component;

public interface Frame {
  int getHeight();
}
