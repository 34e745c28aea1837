/*
 * Stand-in for the framework class com.fensanix.gui.GUIConfiguration: the border colours of the
 * tool containers.
 */
package com.fensanix.gui;

import java.awt.Color;

public class GUIConfiguration {
  private GUIConfiguration() {
  }

  /** The border of a container without focus: the look and feel's control shadow. */
  public static Color getDefaultBorderColor() {
    return javax.swing.UIManager.getColor("controlShadow");
  }

  /** The border of the focused container: the look and feel's selection colour. */
  public static Color getFocusBorderColor() {
    return javax.swing.UIManager.getColor("textHighlight");
  }
}
