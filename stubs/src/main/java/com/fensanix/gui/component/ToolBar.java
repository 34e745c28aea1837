/*
 * Stand-in for the framework interface com.fensanix.gui.component.ToolBar: a tool bar of the main window.
 */
package com.fensanix.gui.component;

public interface ToolBar {
  void applyEvList();
  String getName();
}
