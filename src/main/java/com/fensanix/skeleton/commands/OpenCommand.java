/*
 * Opens graph files the user picks in a file chooser. It first runs the inherited open step. If a
 * graph document is active, it clears that graph's pressed-key cache. The chooser starts in the
 * directory held by the frame's preference helper, and that directory is updated from the chooser
 * afterwards. Each selected file that exists is opened through the application frame, and each
 * missing one is reported in an error dialog.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.rule.RuleFeedback;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;

public class OpenCommand extends AbstractOpenCommand
{
    protected RuleFeedback rulefeedback;
    // //////////////////////////////////////////////////////////////////
    //
    // constructor
    //
    // //////////////////////////////////////////////////////////////////

    public OpenCommand(ApplicationFrame frame, String id)
    {
        super(frame, id);

    }

    /**
     * Accepts every document unchanged, so validation at this level never rejects a file.
     */
    protected boolean doValidateDocument(GraphDocument doc)
    {
        return true;
    }

    public void perform(Object context)
    {
        super.perform(context);
        // The document is read after super.perform has run, so it reflects whatever state that
        // step leaves behind.
        GraphDocument doc = (GraphDocument)getDocument();
        if(doc != null)
        {
        	// The active graph panel is assumed to be a SwingGraphPanel; its visual graph's
        	// pressed-key cache is cleared before the modal chooser takes focus.
        	GraphPanel graphpanel = doc.getGraphPanel();
        	((SwingGraphPanel)graphpanel).getVisualGraph().clearPressedKeyCache();
        }
        GraphFileChooserDialog fc = new GraphFileChooserDialog((Frame)getApplicationFrame()
                .getFrame(), getApplicationFrame().getLocale(),
                        getApplicationFrame().getUIManager(), null,
                        getApplicationFrame().getUIManager().getText(
                                "100"), false, 1);
        // When the preference helper or its stored directory is null, the chooser keeps its own
        // default start directory.
        File currentDirectory = null;
        if (((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper() != null)
            currentDirectory = ((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper().getCurrentDirectory();
        if (currentDirectory != null)
            fc.setCurrentDirectory(currentDirectory);

        SwingUtil.showDialog(
            fc, 2, 2);
        File[] selectedFiles = fc.getSelectedFiles();
        // A null selection skips everything below, so neither the remembered directory nor the
        // status is changed.
        if (selectedFiles != null)
        {
            // The chooser's final directory is stored before any file is opened.
            if (((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper() != null)
                ((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper().setCurrentDirectory(fc.getCurrentDirectory());
            for (int i = 0; i < selectedFiles.length; i++)
            {
                if (selectedFiles[i] != null)
                {
                    // A missing file only shows an error naming its path; the loop then continues
                    // with the remaining selections.
                    if (!selectedFiles[i].exists()) {
                        SwingUtil.showError((Component)getApplicationFrame().getFrame(),
                            getApplicationFrame().getUIManager().getText(
                                "dialog.errorFileNotFound.title",
                                new String[] { selectedFiles[i].toString() }),
                            getApplicationFrame().getUIManager().getText(
                                "dialog.error.title"));

                    } else {
                    	
                        getApplicationFrame().openDocument( selectedFiles[i]);
                    }
                }
            }
            // The status is refreshed once, after all selected files have been handled.
            getApplicationFrame().updateStatus(this, null);
        }
    }
}
