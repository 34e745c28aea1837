package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.AboutDialog;
import com.fensanix.resource.GUIResource;

import java.awt.Frame;

public final class AboutCommand extends CommonBaseCommand {

  /**
   * The resource class providing the icon for the dialog.
   */
  private Class imageResourceClass;

  /**
   * The resource path of the image icon.
   */
  private String imageResourcePath;

  /**
   * The title key defining the dialog's title.
   */
  private String titleKey = "dialog.title.about";
  
  /**
   * The resource key of the description text.
   */
  private String descriptionKey = "dialog.descriptions.about";
  
  /**
   * Constructor.
   * 
   * @param frame
   * @param name
   */
  public AboutCommand(ApplicationFrame frame, String name) {
    super(frame, name);
  }

  /**
   * @see com.fensanix.skeleton.commands.CommonBaseCommand#perform(java.lang.Object)
   */
  public void perform(Object parameter) {
    super.perform(parameter);

    // read text shown in the dialog
    String serial = getApplicationFrame().getUIManager().getText("23601");

    // create dialog
    AboutDialog aboutDialog;
    // A null class, for example from setImageResource, falls back to the default resource class.
    if (imageResourceClass == null) {
      imageResourceClass = GUIResource.class;
    }
    // A null path, for example from setImageResource, falls back to the default logo path.
    if (imageResourcePath == null) {
      imageResourcePath = "icons/dialog/logo.png";
    }
    aboutDialog = new AboutDialog(
      getApplicationFrame().getTitle(),
      getApplicationFrame().getUIManager(), (Frame)getApplicationFrame().getFrame(), 
      titleKey, descriptionKey, serial, 
      imageResourceClass, imageResourcePath);
    // The size is fixed at 500 by 370, whatever the title or description text.
    aboutDialog.setSize(500, 370);
    // show dialog
    SwingUtil.showDialog(aboutDialog, 2, 2);
  }
  
  /**
   * @param imageResourceClass The imageResourceClass to set.
   * @param imageResourcePath The imageResourcePath to set.
   */
  public final void setImageResource(Class imageResourceClass,
      String imageResourcePath) {
    // Either argument may be null. perform then fills in the default class and path independently.
    this.imageResourceClass = imageResourceClass;
    this.imageResourcePath = imageResourcePath;
  }
  
  /**
   * @param titleKey The titleKey to set.
   */
  public final void setTitleKey(String titleKey) {
    this.titleKey = titleKey;
  }
  
  /**
   * @param descriptionKey The descriptionKey to set.
   */
  public final void setDescriptionKey(String descriptionKey) {
    this.descriptionKey = descriptionKey;
  }

}
