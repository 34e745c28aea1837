/*
 * Stand-in for the framework interface com.fensanix.gui.swing.JPopupMenuSourceWithUpdateUI: a popup menu
 * source that can build its menu again (e.g. after a change of language or look and feel); the
 * stand-ins only ask it for the menu.
 */
package com.fensanix.gui.swing;

public interface JPopupMenuSourceWithUpdateUI extends JPopupMenuSource {
}
