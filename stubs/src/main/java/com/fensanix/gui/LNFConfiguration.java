/*
 * Stand-in for the framework class com.fensanix.gui.LNFConfiguration: the MDI style of the
 * window (1 dockable views, any other value tabs), set at start from the preferences.
 */
package com.fensanix.gui;

public class LNFConfiguration {
  private static final LNFConfiguration INSTANCE = new LNFConfiguration();

  private int mdiStyle;

  private LNFConfiguration() {
  }

  public static LNFConfiguration getInstance() {
    return INSTANCE;
  }

  public int getMDIStyle() {
    return mdiStyle;
  }

  public void setMDIStyle(int mdiStyle) {
    this.mdiStyle = mdiStyle;
  }
}
