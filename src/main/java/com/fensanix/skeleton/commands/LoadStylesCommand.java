/*
 * Lets the user pick one or more style files in a file chooser and loads each one into the style
 * service. After each load the frame's style items are refreshed. The chosen directory is stored
 * in the preferences so the next chooser opens there. A read failure is reported in an error
 * dialog and does not stop the remaining files from loading.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.application.PreferenceHelp;
import com.fensanix.composite.style.StyleService;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Frame;
import java.io.File;

public class LoadStylesCommand extends CommonBaseCommand
{
  public LoadStylesCommand(ApplicationFrame frame, String title) 
  {
    super(frame, title);
  }

  
  public void perform(Object source) {
    super.perform(source);
    // The chooser's file-type label is looked up in the UI manager's text table instead of being
    // written out here.
    String fileTypeName = getApplicationFrame().getUIManager().getText("100");
    Frame frame = ((Frame)getApplicationFrame().getFrame());
    GraphFileChooserDialog fileChooser = new GraphFileChooserDialog(frame, 
        getApplicationFrame().getLocale(), getApplicationFrame().getUIManager(), null,  fileTypeName, 
        false, 1);
    File dir = 
      ((SwingApplicationFrame)getApplicationFrame())
      .getPreferenceHelper().getCurrentDirectory();
    // The chooser is preset only when the preferences hold a directory. Otherwise it keeps its own
    // starting directory.
    if (dir != null) {
      fileChooser.setCurrentDirectory(dir);
    }
    fileChooser.show();
    File[] files=fileChooser.getSelectedFiles();
    // A null selection means nothing was chosen, so the directory and the status are left
    // untouched.
    if (files != null) {
      PreferenceHelp ph = ((SwingApplicationFrame)getApplicationFrame())
        .getPreferenceHelper();
      // The directory is saved before any file is loaded, so it is kept even if every load fails.
      ph.setCurrentDirectory(fileChooser.getCurrentDirectory());
      for (int i = 0; i < files.length; i++) {
        // Each file has its own try block, so a ReadException on one file shows its message and
        // the loop continues with the next file.
        try {
          loadStyleFile(files[i]);
        }
        catch(ReadException e) {
          e.printStackTrace();
          String message = e.getMessage();
          SwingUtil.showError(frame, message);
        }
      }
      // The status is refreshed once, after all files have been processed.
      getApplicationFrame().updateStatus(this, null);
    }
  }

  
  /**
   * The absolute path is passed as the resource name. If the load throws, the style items are not
   * refreshed for that file.
   */
  private void loadStyleFile(File file) throws ReadException
  {
    StyleService.loadStylesFromResource(file.getAbsolutePath(), null);
    StyleDialogCommand.updateStyleItems(getApplicationFrame());
  }
}
