/*
 * Stand-in for the framework interface com.fensanix.gui.component.Applet: the applet the program runs in.
 */
package com.fensanix.gui.component;

public interface Applet {
  int getHeight();
  void removeAll();
  void repaint();
  void validate();
}
