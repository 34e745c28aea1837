/*
 * Stand-in for the framework interface com.fensanix.gui.container.NavigatorContainer: the tool container of the navigator.
 */
package com.fensanix.gui.container;

import com.fensanix.composite.CompositeNavigator;

public interface NavigatorContainer extends Container {
  CompositeNavigator getCompositeNavigator();
}
