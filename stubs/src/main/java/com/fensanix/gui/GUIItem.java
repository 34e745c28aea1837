/*
 * Stand-in for the framework interface com.fensanix.gui.GUIItem: text keys shared by many
 * dialogs and menus.
 */
package com.fensanix.gui;

public interface GUIItem {
  /** the text key (and command id) of File > Quit */
  String MENU_FILE_QUIT_IDS = "menu.file.quit";
  /** the text key of an OK button */
  String OK_BUT_IDS = "button.ok";
}
