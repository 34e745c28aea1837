/*
 * Stand-in for the framework class com.fensanix.gui.container.ContainerAction: the action that
 * shows a tool container (menu items and slide titles use it).
 */
package com.fensanix.gui.container;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class ContainerAction extends AbstractAction {
  /** the container the action shows */
  public Container containerInstance;

  public ContainerAction(Container container) {
    super(container.getName());
    this.containerInstance = container;
  }

  /**
   * Shows the container and gives it the focus.
   */
  public void actionPerformed(ActionEvent event) {
    if (containerInstance instanceof Component) {
      Component component = (Component) containerInstance;
      component.setVisible(true);
      component.requestFocus();
    }
  }
}
