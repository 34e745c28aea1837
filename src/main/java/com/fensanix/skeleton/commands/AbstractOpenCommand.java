package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.graphdocument.GraphDocument;

/**
 * Base class for open commands.
 *
 */
public abstract class AbstractOpenCommand extends DocumentCommand {

  /**
   * @param applicationFrame the parent application frame.
   * @param title the command short title.
   */
  public AbstractOpenCommand(ApplicationFrame applicationFrame, 
      String title) {
    super(applicationFrame, title);
  }

  /**
   * Validates the given document against a criteria.
   * 
   * @param document the document to validate
   * 
   * @return true, if the given document is valid.
   */
  protected abstract boolean doValidateDocument(GraphDocument document);

  
  /**
   * Enabled unless the application runs as an applet.
   */
  public boolean isEnabled() {
    // The superclass isEnabled is not consulted here. Only applet mode disables the command.
    boolean enabled = false;
    if (!getApplicationFrame().isApplet()) {
      enabled = true;
    }
    return enabled;
  }
}
