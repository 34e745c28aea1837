/*
 * Stand-in for the framework class com.fensanix.gui.container.ActivationListener: gives a tool
 * container the focus when it is clicked.
 */
package com.fensanix.gui.container;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class ActivationListener extends MouseAdapter {
  private static final MouseListener INSTANCE = new ActivationListener();

  private ActivationListener() {
  }

  public void mousePressed(MouseEvent e) {
    e.getComponent().requestFocus();
  }

  public static void addListenerTo(Component component) {
    component.addMouseListener(INSTANCE);
  }

  public static void removeListenerFrom(Component component) {
    component.removeMouseListener(INSTANCE);
  }
}
