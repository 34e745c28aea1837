/*
 * Stand-in for the framework interface com.fensanix.gui.component.StatusBar: the status bar: a message and a progress bar.
 */
package com.fensanix.gui.component;

import com.fensanix.gui.swing.control.ProgressBar;

public interface StatusBar {
  ProgressBar getProgressBar();
  void setMessage(String text);
}
