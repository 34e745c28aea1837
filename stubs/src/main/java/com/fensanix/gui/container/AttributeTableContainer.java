/*
 * Stand-in for the framework interface com.fensanix.gui.container.AttributeTableContainer: the tool container that shows the attribute table.
 */
package com.fensanix.gui.container;

import com.fensanix.generic.attribute.AttributableOnSet;

public interface AttributeTableContainer {
  /** Shows the attributes of the object (null: none) in the table. */
  void setAttributableOnSet(AttributableOnSet onSet);
}
