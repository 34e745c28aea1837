/*
 * Stand-in for the framework interface com.fensanix.gui.component.MenuBar: the menu bar of the main window.
 */
package com.fensanix.gui.component;

import com.fensanix.gui.swing.control.SwingMenu;

public interface MenuBar {
  void addMenu(SwingMenu menu);
}
