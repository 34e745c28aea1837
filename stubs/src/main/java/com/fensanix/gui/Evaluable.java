/*
 * Stand-in for the framework interface com.fensanix.gui.Evaluable: a component whose texts are
 * registered once and set again when the language changes.
 */
package com.fensanix.gui;

public interface Evaluable {
  /** Sets the registered texts again from the UIManager. */
  void applyEvList();

  /** Registers the texts to set. */
  void installEvList();
}
