/*
 * Exports the current document's visual graph as an SVG file. perform opens the file-chooser
 * dialog at the remembered directory and stores the dialog's directory as soon as a file is
 * chosen. It asks before overwriting an existing file, then renders the graph into a
 * FileOutputStream. The output is compressed when the name ends in ".svgz". Any exception while
 * opening or rendering is shown as a single error message.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.application.PreferenceHelp;
import com.fensanix.graph.view.VisualGraphViewUtil;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import javax.swing.JOptionPane;

public final class ExportSVGCommand extends SaveVisualGraphCommand {

    /**
     * Constructor to set application frame and command name for this command.
     * @param applicationFrame
     * The application frame with which the command is associated.
     * @param name
     *            The name of the command.
     */
    public ExportSVGCommand(ApplicationFrame applicationFrame, String name) {
        super(applicationFrame, name);
    }

    public void perform(Object argument) {
        super.perform(argument);
        final GraphDocument graphDocument=(GraphDocument)getDocument();
        final GraphPanel graphPanel = graphDocument.getGraphPanel();
        final SwingGraphPanel swingGraphPanel = (SwingGraphPanel) graphPanel;
        GraphFileChooserDialog dialog =
        new GraphFileChooserDialog((Frame)getApplicationFrame().getFrame(),
            getApplicationFrame().getLocale(),
            getApplicationFrame().getUIManager(),swingGraphPanel,
            getApplicationFrame().getUIManager().getText("103"),
            true, 2);
        dialog.setLocale(Locale.getDefault());
        final SwingApplicationFrame applicationFrame=(SwingApplicationFrame)getApplicationFrame();
        final PreferenceHelp helper=applicationFrame.getPreferenceHelper();
        File dir=helper!=null?helper.getCurrentDirectory():null;
        // the directory may be null
        if (dir!=null) dialog.setCurrentDirectory(dir);
        dialog.show();
        File selectedFileToSave = dialog.getSelectedFile();
        if(selectedFileToSave == null) return;
        // The directory is stored before the overwrite prompt, so it is kept even if the user then
        // cancels.
        if (helper!=null) helper.setCurrentDirectory(dialog.getCurrentDirectory());
        if(selectedFileToSave.exists()) {
            final int result = SwingUtil.showYesNoCancel((Frame)getApplicationFrame().getFrame(),
                "<html>" + getApplicationFrame().getUIManager().getText("30005") +
                "<b>" + selectedFileToSave.getName() + "</b> " + getApplicationFrame().getUIManager().getText("30006") +
            "</html>");
            // NO runs the command again with a new dialog, and the return stops this call from
            // writing; CANCEL aborts; YES overwrites.
            if(result == JOptionPane.NO_OPTION) {
                // recursively calling perform
                perform(null);
                return;
            } else if(result == JOptionPane.CANCEL_OPTION) {
                return;
            }
        }
        // The check ignores case, so "graph.SVGZ" is compressed while "graph.svg" is written
        // plain.
        boolean zip=selectedFileToSave.getName().toLowerCase().endsWith(".svgz");
        try {
            VisualGraphViewUtil.renderSVG(graphPanel.getVisualGraph(),
                new FileOutputStream(selectedFileToSave),true,zip);
        } catch(Exception exception) {
            // This catches failures both in opening the output stream and in rendering.
            SwingUtil.showError((Component)getApplicationFrame().getFrame(),
                    "Exception: " + exception.getMessage());
        }
    }
}
