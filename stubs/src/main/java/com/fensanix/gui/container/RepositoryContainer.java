/*
 * Stand-in for the framework interface com.fensanix.gui.container.RepositoryContainer: the tool container of the shape repository.
 */
package com.fensanix.gui.container;

import java.util.Iterator;

public interface RepositoryContainer extends Container {
  Iterator getRepositoryElements();
}
