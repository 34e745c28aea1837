/*
 * Exports the current document's visual graph as a raster image file. perform opens a file-chooser
 * dialog at the remembered directory and asks before overwriting an existing file. It then renders
 * the graph into a BufferedImage, sized from the dialog's export settings or else the graph's
 * preferred size. Finally it writes the image with the SwingUtil saver for the file type the
 * dialog reports. An OutOfMemoryError while rendering shows an error and runs the dialog again.
 * getFileTypeFlag and getFormatLabel turn the format constant into the dialog's type flag and
 * label, and isExportTypeAvailable reports whether a format can be written.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.application.PreferenceHelp;
import com.fensanix.generic.persistence.Color;
import com.fensanix.graph.view.image.ImageExportConfiguration;
import com.fensanix.graph.view.image.ImageExportViewConfigurator;
import com.fensanix.graphics.Size;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.graphfilechooser.ExportSettings;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.gui.swing.graph.SwingImageExporter;
import com.fensanix.gui.swing.graph.VisualGraphImageUtil;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Component;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Export command for one raster format: BITMAP, JPEG, GIF or PNG. The format picks the dialog
 * label and the value passed by getFileTypeFlag. The file is written in whatever type the dialog
 * reports.
 */
public final class ExportRasterCommand extends SaveVisualGraphCommand {

    /**
     * These constants are also the values of the local type in perform; the dialog uses a separate
     * numbering (4, 8, 16, 32) that perform maps back onto them.
     */
    public static final int BITMAP = 1;
    public static final int JPEG = 2;
    public static final int GIF = 3;
    public static final int PNG = 4;

    /**
     * Set by the constructor; it chooses the dialog label and initial file-type flag, but the
     * saver used is chosen from the dialog's reported type.
     */
    private int format = BITMAP;

    public ExportRasterCommand(ApplicationFrame applicationFrame, String name,
                                int format) {
        super(applicationFrame, name);
        this.format = format;
    }

    public void perform(Object argument) {
        super.perform(argument);
        GraphDocument graphDocument=(GraphDocument)getDocument();
        GraphPanel graphPanel = graphDocument.getGraphPanel();
        SwingGraphPanel swingGraphPanel = (SwingGraphPanel) graphPanel;
        GraphFileChooserDialog dialog = new GraphFileChooserDialog(
            (Frame)getApplicationFrame().getFrame(),
            getApplicationFrame().getLocale(),
            getApplicationFrame().getUIManager(),swingGraphPanel, getFormatLabel(),
            true, false, getFileTypeFlag());
        dialog.setLocale(Locale.getDefault());
        // A null helper or null stored directory leaves the dialog at its own default directory.
        File dir = null;
        final SwingApplicationFrame applicationFrame=(SwingApplicationFrame)getApplicationFrame();
        final PreferenceHelp helper=applicationFrame.getPreferenceHelper();
        if (helper!=null) {
            dir=helper.getCurrentDirectory();
        }
        if (dir!=null) dialog.setCurrentDirectory(dir);
        ExportSettings exportSettings = null;
        File output = null;
        BufferedImage bufferedImage = null;
        Size size = null;
        boolean tryAgain = true;
        int type = BITMAP;
        // The loop repeats only after an OutOfMemoryError; every other path either sets tryAgain
        // to false or returns.
        while(tryAgain) {
            try {
                SwingUtil.showDialog(dialog, 2, 2);
                exportSettings = dialog.getExportSettings();
                // With no export settings, size stays null and falls back to the preferred size
                // below, and the configuration keeps its defaults for background, mode, antialias,
                // alignment and insets.
                if (exportSettings!=null) size = exportSettings.getImageSize();
                output = dialog.getSelectedFile();
                // A null file means the dialog was dismissed: nothing is written and the directory
                // is not stored.
                if(output == null) return;
                if(output.exists()) {
                    final int result =
                        SwingUtil.showYesNoCancel((Component)getApplicationFrame().getFrame(),
                            "<html>" + getApplicationFrame().getUIManager().getText("30005") +
                            "<b>" + output.getName() + "</b> " + getApplicationFrame().getUIManager().getText("30006") +
                        "</html>");
                    // NO runs the whole command again with a new dialog, and the return keeps this
                    // call from also writing the file; CANCEL aborts; YES goes on to overwrite.
                    if(result == JOptionPane.NO_OPTION) {
                        // recursively calling perform
                        perform(null);
                        return;
                    } else if(result == JOptionPane.CANCEL_OPTION) {
                        return;
                    }
                }
                // The saved type comes from the dialog, not from this command's format: its flag
                // 4, 8, 16 or 32 (see getFileTypeFlag) is mapped to the constants BITMAP to PNG.
                switch (dialog.getFileType()) {
                    case 4: {
                        type=BITMAP;
                        break;
                    }
                    case 8: {
                        type=JPEG;
                        break;
                    }
                    case 16: {
                        type=GIF;
                        break;
                    }
                    case 32: {
                        type=PNG;
                        break;
                    }
                    // Any other value is used as the type unchanged; unless it is 1 to 4, no saver
                    // runs below, result stays false and "Export failed" is shown.
                    default: {
                        type=dialog.getFileType();
                    }
                }
                if (size==null)
                    size=VisualGraphImageUtil.getPreferredSize(swingGraphPanel.getVisualGraph());
                ImageExportConfiguration configuration =
                    new ImageExportConfiguration();
                // extensions[0] is the width and extensions[1] the height.
                configuration.setWidth(size.extensions[0]);
                configuration.setHeight(size.extensions[1]);
                if (exportSettings!=null) {
                    // The background comes from the graph's paint color only when export settings
                    // exist.
                    configuration.setBackgroundColor(new Color(swingGraphPanel.getVisualGraph().getPaint().getColor()));
                    configuration.setMode(exportSettings.getMode());
                    configuration.setAntialias(exportSettings.isAntialias());
                    configuration.setHorizontalAlignment(exportSettings.getHorizontalAlignment());
                    configuration.setVerticalAlignment((exportSettings.getVerticalAlignment()));
                    configuration.setInsets(exportSettings.getImageInsets());
                }
                ImageExportViewConfigurator configurator =
                    new ImageExportViewConfigurator(configuration);
                SwingImageExporter exporter = new SwingImageExporter();
                // The exporter's result is cast to BufferedImage; a null result is reported by the
                // general error after the loop.
                bufferedImage = (BufferedImage)exporter.exportImage(swingGraphPanel.getVisualGraph(), configurator);
                tryAgain = false;
            } catch(OutOfMemoryError error) {
                // After this message the loop shows the dialog again, so the user can choose other
                // settings and retry.
                SwingUtil.showError((Component)getApplicationFrame().getFrame(),
                    getApplicationFrame().getUIManager().getText("error.export.outofmemory"),
                    getApplicationFrame().getUIManager().getText("102"));
                tryAgain = true;
            }
        }
        if (bufferedImage == null) {
            SwingUtil.showError((Component)getApplicationFrame().getFrame(),
            getApplicationFrame().getUIManager().getText("error.export.general"),
            getApplicationFrame().getUIManager().getText("102"));
            return;
         }
        // The directory is stored only once an image exists, so a cancelled or failed render
        // leaves it unchanged.
        if (helper!=null) {
            helper.setCurrentDirectory(dialog.getCurrentDirectory());
        }
        boolean result=false;
        // Shown when a saver returns false without throwing; an exception replaces it with its own
        // message.
        String error="An unexpected error occurred.";
        try {
            switch (type) {
                case BITMAP:
                    result=SwingUtil.saveImageAsBMP(bufferedImage,output);
                    break;
                case JPEG: {
                	// Without export settings, JPEG uses quality 0.5 and no forced baseline.
                	float quality=0.5F;
                	boolean forceBaseLine=false;
                	if (exportSettings!=null) {
                		quality=exportSettings.getQuality();
                		forceBaseLine=exportSettings.forceBaseLine();
                	}
                    result=SwingUtil.saveImageAsJPEG(bufferedImage,output,quality,forceBaseLine);
                    break;
                }
                case GIF:
                    result=SwingUtil.saveImageAsGIF(bufferedImage,output);
                    break;
                case PNG:
                    result=SwingUtil.saveImageAsPNG(bufferedImage,output);
                    break;
            }
        } catch (Exception e) {
            error=e.getMessage();
        }
        if (!result) {
        	// This failure is shown on the graph panel, while the earlier errors use the
        	// application frame.
        	SwingUtil.showError(swingGraphPanel,
        			"Export failed: "+error);
        }
    }
    /**
     * Tests if the given export format is a available in the given java runtime
     * environment.
     *
     * @param format
     *    the format to check
     * @return
     *    boolean if export format is available.
     */
    public static boolean isExportTypeAvailable(int format) {
        // BITMAP always counts as available; JPEG, GIF and PNG depend on SwingUtil.canWriteFormat
        // for their extension; any other value gives false.
        switch (format) {
            case BITMAP: {
                return true;
            }
            case JPEG: {
                return SwingUtil.canWriteFormat("jpg");
            }
            case GIF: {
                return SwingUtil.canWriteFormat("gif");
            }
            case PNG: {
                return SwingUtil.canWriteFormat("png");
            }
        }
        return false;
    }

    private int getFileTypeFlag() {
        // Example: a command built with PNG passes 32 to the dialog, and if the user keeps that
        // type, perform maps 32 back to PNG. An unknown format gives -1.
        switch (format) {
            case BITMAP: {
                return 4;
            }
            case JPEG: {
                return 8;
            }
            case GIF: {
                return 16;
            }
            case PNG: {
                return 32;
            }
        }
        return -1;
    }
    
    private String getFormatLabel() {
        final UIManager manager = getApplicationFrame().getUIManager();
    	// The label is looked up in the UIManager under an export.* key; an unknown format gives
    	// an empty label.
    	switch (format) {
	        case BITMAP: {
	            return manager.getText("export.bitmap");
	        }
            case JPEG: {
                return manager.getText("export.jpeg");
            }
            case GIF: {
                return manager.getText("export.gif");
            }
            case PNG: {
                return manager.getText("export.png");
            }
        }
	    return "";
    }
}
