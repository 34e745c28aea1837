/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.util.GuiCommon: component-tree search.
 */
package com.fensanix.gui.swing.dock.util;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

public class GuiCommon {
	/**
	 * All components below the container (at any depth, in tree order, the container excluded) that are
	 * instances of the class.
	 */
	public static Component[] findChildrenOfClass(Container container, Class cls) {
		ArrayList found = new ArrayList();
		collect(container, cls, found);
		return (Component[]) found.toArray(new Component[found.size()]);
	}

	private static void collect(Container container, Class cls, ArrayList found) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (cls.isInstance(children[i])) {
				found.add(children[i]);
			}
			if (children[i] instanceof Container) {
				collect((Container) children[i], cls, found);
			}
		}
	}
}
