/*
 * Runs the Save As command. It shows a graph file chooser with extra options for the document
 * format, checks the chosen file and image size, and renders the graph to an image. It then writes
 * a graph document, an SVG file, or a BMP, GIF, JPEG or PNG file, depending on the file type
 * picked in the chooser. buildOptions creates the option widgets, stores them in fields and seeds
 * them from the current document's settings; when the document type is saved, perform copies their
 * values back into those settings. perform keeps reopening the chooser after each reported problem
 * until a save runs or the user stops. validateFile and isFileOpen are the checks run on each
 * selection before anything is written.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.persistence.Color;
import com.fensanix.generic.util.Comparison;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.view.VisualGraphViewUtil;
import com.fensanix.graph.view.image.ImageExportConfiguration;
import com.fensanix.graph.view.image.ImageExportViewConfigurator;
import com.fensanix.graphics.Size;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.graphfilechooser.ExportSettings;
import com.fensanix.gui.swing.dialog.graphfilechooser.ExtendedFileFilter;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOption;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionCheckBox;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionComboBox;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionLabel;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionRow;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionSeperator;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFilter;
import com.fensanix.gui.swing.document.persistence.SwingDocumentInformationCheck;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.gui.swing.graph.SwingImageExporter;
import com.fensanix.gui.swing.graph.VisualGraphImageUtil;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Component;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * getGraphDocument and getApplicationFrame are inherited from SaveVisualGraphCommand. The
 * inherited perform also runs at the start of this class's perform.
 */
public final class SaveAsCommand extends SaveVisualGraphCommand {
  /**
   * These widgets are assigned by buildOptions, which perform calls while it constructs the
   * chooser. So they all exist before case 1 of perform reads their values back into document
   * settings.
   */
  private GraphFileChooserOptionCheckBox savePreviewCheckBox;
  private GraphFileChooserOptionCheckBox saveLayoutCheckBox;
  private GraphFileChooserOptionComboBox layoutsFilterComboBox;
  private GraphFileChooserOptionCheckBox showResultCheckBox;
  private GraphFileChooserOptionCheckBox saveGeometryCheckBox;
  private GraphFileChooserOptionComboBox geometryFilterComboBox;
  private GraphFileChooserOptionCheckBox saveStylesCheckBox;
  private GraphFileChooserOptionComboBox stylesFilterComboBox;
  private GraphFileChooserOptionCheckBox saveRulesCheckBox;
  private GraphFileChooserOptionComboBox rulesFilterComboBox;
  private GraphFileChooserOptionCheckBox saveImagesCheckBox;
  private GraphFileChooserOptionComboBox imagesCompressionComboBox;
  private GraphFileChooserOptionComboBox layoutWarningComboBox;
  private GraphFileChooserOptionComboBox imagesWarningComboBox;
  private GraphFileChooserOptionComboBox rulesWarningComboBox;
  private GraphFileChooserOptionCheckBox useXMLEntitiesCheckBox;
  private GraphFileChooserOptionComboBox compressionComboBox;

  /**
   * Pairs a display text with a stored setting value and serves as the item type of the combo
   * boxes. Only value takes part in equality and hashing, so a pair built from a stored setting
   * with placeholder text equals the list item that carries the same value.
   */
  private class StringValuePair {
    private String text;
    private Object value;

    private StringValuePair(String text, Object value) {
      this.text = text;
      this.value = value;
    }

    public String toString() {
      return text;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object other) {
      // Compares only value, through Comparison.safeEquals, and ignores text. For example, ("All",
      // "all") equals ("xxx", "all").
      if (other instanceof StringValuePair && Comparison.safeEquals(((StringValuePair) other).value, this.value)) {
        return true;
      } else {
        return false;
      }
    }

    public int hashCode() {
      // Hashes the same field that equals compares, so pairs that are equal also share a hash
      // code.
      return Comparison.safeHashCode(this.value);
    }
  }

  /**
   * Combo box that is enabled only while the inherited filter is an ExtendedFileFilter of type 1,
   * the type that perform saves as a graph document. The anonymous subclasses in buildOptions add
   * further conditions on top of this rule.
   */
  private static class GraphFileComboBox extends GraphFileChooserOptionComboBox {
    @SuppressWarnings("unchecked")
    public GraphFileComboBox(List components) {
      super(components);
    }

    public GraphFileComboBox(Object items[]) {
      super(items);
    }

    public boolean isEnabled() {
      if (super.isEnabled() && filter instanceof ExtendedFileFilter && ((ExtendedFileFilter) filter).getType() == 1) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Check box counterpart of GraphFileComboBox, with the same type 1 enable rule.
   */
  private static class GraphFileCheckBox extends GraphFileChooserOptionCheckBox {
    public GraphFileCheckBox(String text) {
      super(text);
    }

    public boolean isEnabled() {
      if (super.isEnabled() && filter instanceof ExtendedFileFilter && ((ExtendedFileFilter) filter).getType() == 1) {
        return true;
      } else {
        return false;
      }
    }
  }

  public SaveAsCommand(ApplicationFrame applicationFrame, String tag) {
    super(applicationFrame, tag);
  }

  /**
   * The command is unavailable whenever the application frame runs as an applet, even if the
   * inherited rule would enable it.
   */
  public boolean isEnabled() {
    if (super.isEnabled() && !getApplicationFrame().isApplet()) {
      return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  public void perform(Object arg) {
    super.perform(arg);
    // Bitmask of the file types the chooser offers, using the same codes as the switch below: 1
    // (document), 4 (BMP) and 2 (SVG) are always set. GIF (0x10), JPEG (8) and PNG (0x20) are
    // added only when SwingUtil reports a writer for that format. With only PNG writable, the mask
    // is 1|4|0x20|2 = 39.
    int flags = 1 | 4;

    if (SwingUtil.canWriteFormat("gif")) {
      flags |= 0x10;
    }
    if (SwingUtil.canWriteFormat("jpg")) {
      flags |= 8;
    }
    if (SwingUtil.canWriteFormat("png")) {
      flags |= 0x20;
    }
    flags |= 2;

    GraphDocument doc = getGraphDocument();
    // The cast requires the document's panel to be a SwingGraphPanel.
    SwingGraphPanel graphPanel = (SwingGraphPanel) doc.getGraphPanel();

    graphPanel.getVisualGraph().clearPressedKeyCache();
    // buildOptions runs as an argument here, so every option field is set before the chooser is
    // first shown. The text under key "102" is passed here and reused as the last argument of
    // every error message below.
    GraphFileChooserDialog chooser = new GraphFileChooserDialog((Frame) getApplicationFrame().getFrame(), getApplicationFrame().getLocale(), getApplicationFrame()
        .getUIManager(), graphPanel, getApplicationFrame().getUIManager().getText("102"), true, false, flags, buildOptions());
    // Type 1 is preselected, which matches the initial value of fileType below.
    chooser.setDefaultFileType(1);
    chooser.setLocale(Locale.getDefault());
    File workingDirectory = null;
    // The starting folder comes from the preference helper only when the frame has one. Otherwise
    // the chooser keeps its own default folder.
    if (((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper() != null) {
      workingDirectory = ((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper().getCurrentDirectory();
    }
    if (workingDirectory != null) {
      chooser.setCurrentDirectory(workingDirectory);
    }
    GraphDocument document = getGraphDocument();
    File file;
    // A document that has never been saved has no file. In that case a name is proposed from the
    // document name, a dot and the first entry of GraphFilter.extensions.
    if ((file = document.getFile()) == null) {
      file = new File(document.getName() + "." + GraphFilter.extensions[0]);
    }
    chooser.setSelectedFile(file);
    ExportSettings exportSettings = null;
    File selectedFile = null;
    BufferedImage bufferedImage = null;
    Size imageSize = null;
    // again drives the loop. Every path that needs the chooser shown again sets it true, and only
    // the end of a successful image render sets it false.
    boolean again = true;
    // Starts at 1 and is overwritten from the chooser only after every check on the selection has
    // passed.
    int fileType = 1;
    while (again) {
      try {
        // If no file is selected afterwards, the method returns at once and skips the updateStatus
        // call at the end.
        SwingUtil.showDialog(chooser);
        selectedFile = chooser.getSelectedFile();

        if (selectedFile == null) {
          return;
        }
        // Size checks apply only when the chooser supplies export settings that include an image
        // size. extensions[0] and extensions[1] are the width and height that are later passed to
        // the export configuration.
        if ((exportSettings = chooser.getExportSettings()) != null && (imageSize = exportSettings.getImageSize()) != null) {
          // A zero or negative side is thrown as a NumberFormatException. The catch below reports
          // it as invalid settings and shows the chooser again.
          if (imageSize.extensions[0] < 1 || imageSize.extensions[1] < 1) {
            throw new NumberFormatException("Invalid image size!");
          }
          // The pixel count is computed in long, so an oversized product is detected instead of
          // wrapping. For example, 50000 x 50000 = 2,500,000,000, which exceeds 2,147,483,647 and
          // is rejected.
          long width = imageSize.extensions[0];
          long pixels = width * imageSize.extensions[1];
          if (pixels > Integer.MAX_VALUE) {
            SwingUtil.showError((Component) getApplicationFrame().getFrame(), getApplicationFrame().getUIManager().getText("error.export.tooManyPixels",
                new String[] { Integer.toString(Integer.MAX_VALUE) }), getApplicationFrame().getUIManager().getText("102"));
            again = true;
            continue;
          }
        }
        // check if selected file can be written to
        // first: check if it is open in any window at the moment
        if (isFileOpen(selectedFile) && !selectedFile.equals(document.getFile())) {
          // The error is raised only when another open document uses this file; choosing the
          // current document's own file passes this check.
          SwingUtil.showError((Component) getApplicationFrame().getFrame(), getApplicationFrame().getUIManager().getText("error.createfile.samename"), getApplicationFrame()
              .getUIManager().getText("102"));
          again = true;
          continue;
        }
        String error = null;
        // validateFile probes writability by creating and then deleting the file. A non-null
        // result is the exception message, which is appended to the failure text.
        if ((error = validateFile(selectedFile)) != null) {
          SwingUtil.showError((Component) getApplicationFrame().getFrame(), getApplicationFrame().getUIManager().getText("error.createfile.failed") + error, getApplicationFrame()
              .getUIManager().getText("102"));
          again = true;
          continue;
        }
        if (selectedFile.exists()) {
          int result;
          // In the overwrite prompt, NO reopens the chooser and YES continues. Any other answer
          // returns without saving and without updating the status.
          if ((result = SwingUtil.showConfirmDialogWithCancel((Frame) getApplicationFrame().getFrame(), getApplicationFrame().getUIManager().getText("30005") + selectedFile.getName()
              + getApplicationFrame().getUIManager().getText("30006"), getApplicationFrame().getUIManager().getText("dialog.question.title"), getApplicationFrame()
              .getUIManager())) == JOptionPane.NO_OPTION) {
            again = true;
            continue;
          } else if (result != JOptionPane.YES_OPTION) {
            return;
          }
        }
        // The file type is read only after all checks pass, and it selects the branch of the
        // switch below.
        fileType = chooser.getFileType();
        // create the image
        if (imageSize == null) { // no size chosen
          // When no size was chosen, the visual graph's preferred size is used.
          imageSize = VisualGraphImageUtil.getPreferredSize(graphPanel.getVisualGraph());
        }
        // The image is built before the file type is examined, so it is rendered for every type.
        // Settings other than width and height are copied only when the chooser supplied export
        // settings.
        ImageExportConfiguration config = new ImageExportConfiguration();
        config.setWidth(imageSize.extensions[0]);
        config.setHeight(imageSize.extensions[1]);
        if (exportSettings != null) {
          // The background colour is taken from the visual graph's current paint.
          config.setBackgroundColor(new Color(graphPanel.getVisualGraph().getPaint().getColor()));
          config.setMode(exportSettings.getMode());
          config.setAntialias(exportSettings.isAntialias());
          config.setHorizontalAlignment(exportSettings.getHorizontalAlignment());
          config.setVerticalAlignment(exportSettings.getVerticalAlignment());
          config.setInsets(exportSettings.getImageInsets());
        }
        ImageExportViewConfigurator conf = new ImageExportViewConfigurator(config);
        SwingImageExporter exporter = new SwingImageExporter();
        // Rendering errors of the three kinds caught below all lead to a message, and then the
        // chooser is shown again.
        bufferedImage = (BufferedImage) exporter.exportImage(graphPanel.getVisualGraph(), conf);
        again = false;
      } catch (NegativeArraySizeException e) {
        SwingUtil.showError((Component) getApplicationFrame().getFrame(), getApplicationFrame().getUIManager().getText("error.export.tooManyPixels",
            new String[] { Integer.toString(Integer.MAX_VALUE) }), getApplicationFrame().getUIManager().getText("102"));
        again = true;
      } catch (NumberFormatException e) {
        // Covers the invalid-size exception thrown above; its message is inserted into the
        // localized text.
        SwingUtil.showError((Component) getApplicationFrame().getFrame(), getApplicationFrame().getUIManager().getText("error.export.invalidSettings", new String[] { e.getMessage() }),
            getApplicationFrame().getUIManager().getText("102"));
        again = true;
      } catch (OutOfMemoryError e) {
        // Catching OutOfMemoryError lets the user pick a smaller size instead of ending the
        // command.
        SwingUtil.showError((Component) getApplicationFrame().getFrame(), getApplicationFrame().getUIManager().getText("error.export.outofmemory"), getApplicationFrame().getUIManager()
            .getText("102"));
        again = true;
      }
      if (!again) {
        // Raster types 4, 16, 8 and 32 need the rendered image, so a null image shows a general
        // error. Because again is false here, the continue then ends the loop.
        if (((fileType == 4 || fileType == 16 || fileType == 8 || fileType == 32) && bufferedImage == null)) {
          SwingUtil.showError((Component) getApplicationFrame().getFrame(), getApplicationFrame().getUIManager().getText("error.export.general"), getApplicationFrame().getUIManager()
              .getText("102"));
          continue;
        }
        // The chooser's folder is stored back only once a save is about to run.
        if (((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper() != null) {
          ((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper().setCurrentDirectory(chooser.getCurrentDirectory());
        }

        // Cleared by a failed export; a failure is reported after the switch.
        boolean written = true;
        switch (fileType) {
        // save ggml documents
        case 1:
          // Each option's value is copied into the document's settings before saving, so
          // buildOptions seeds the next Save As of this document from them. Combo values are
          // unwrapped from their StringValuePair.
          document.setDocumentSetting("DocSetting.SavePreview", savePreviewCheckBox.getValue());
          document.setDocumentSetting("DocSetting.useXMLEntities", useXMLEntitiesCheckBox.getValue());
          document.setDocumentSetting("DocSetting.compression", ((StringValuePair) compressionComboBox.getValue()).value);

          document.setDocumentSetting("DocSetting.SaveLayout", saveLayoutCheckBox.getValue());
          document.setDocumentSetting("DocSetting.SaveLayoutsFilter", ((StringValuePair) layoutsFilterComboBox.getValue()).value);

          document.setDocumentSetting("DocSetting.SaveGeometry", saveGeometryCheckBox.getValue());
          document.setDocumentSetting("DocSetting.SaveGeometryFilter", ((StringValuePair) geometryFilterComboBox.getValue()).value);

          document.setDocumentSetting("DocSetting.SaveStyles", saveStylesCheckBox.getValue());
          document.setDocumentSetting("DocSetting.SaveStyleFilter", ((StringValuePair) stylesFilterComboBox.getValue()).value);

          document.setDocumentSetting("DocSetting.SaveRules", saveRulesCheckBox.getValue());
          document.setDocumentSetting("DocSetting.SaveRulesFilter", ((StringValuePair) rulesFilterComboBox.getValue()).value);

          document.setDocumentSetting("DocSetting.SaveImages", saveImagesCheckBox.getValue());
          document.setDocumentSetting("DocSetting.CompressImages", ((StringValuePair) imagesCompressionComboBox.getValue()).value);

          document.setDocumentSetting("DocSetting.WarnWhenLosingInfos.Layout", ((StringValuePair) layoutWarningComboBox.getValue()).value);
          document.setDocumentSetting("DocSetting.WarnWhenLosingInfos.Images", ((StringValuePair) imagesWarningComboBox.getValue()).value);
          document.setDocumentSetting("DocSetting.WarnWhenLosingInfos.Rules", ((StringValuePair) rulesWarningComboBox.getValue()).value);

          // The default layout controller is passed only when the frame is a
          // SwingApplicationFrame; otherwise null is passed.
          SwingDocumentInformationCheck informationCheck = new SwingDocumentInformationCheck(getApplicationFrame().getPreferences(), getApplicationFrame().getUIManager(),
              getApplicationFrame().getRuleRegistry(), getApplicationFrame() instanceof SwingApplicationFrame
                  ? ((SwingApplicationFrame) getApplicationFrame()).getDefaultLayoutController()
                  : null, (Frame) getApplicationFrame().getRootFrame());
          // A false result sets again and breaks out of the switch only. The while loop then shows
          // the chooser again instead of saving.
          if (!informationCheck.checkForLostInformation(document)) {
            again = true;
            break;
          } else {
            getApplicationFrame().saveDocument(document, selectedFile);
          }
          break;
        case 2:
          OutputStream out = null;
          try {
            // The compressed flag depends only on the ".svgz" suffix, which endsWith compares
            // case-sensitively. For example, "graph.SVGZ" is written with the flag false.
            boolean isCompressed = selectedFile.getPath().endsWith(".svgz");
            // Optimisation defaults to true when no export settings exist.
            boolean optimize = exportSettings == null ? true : exportSettings.isOptimized();
            out = new FileOutputStream(selectedFile);
            VisualGraphViewUtil.renderSVG(document.getGraphPanel().getVisualGraph(), out, true, isCompressed, optimize);
            // On Windows, when the show-result box is checked, the written file is opened through
            // rundll32 with its path in quotes.
            if ((Boolean) showResultCheckBox.getValue() && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
              Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler \"" + selectedFile.getPath() + "\"");
            }
          } catch (Exception e) {
            // Any exception in this branch, from opening the stream to launching the viewer, marks
            // the output as not written.
            written = false;
          } finally {
            // renderSVG closes the stream only when it succeeds.
            if (out != null) {
              try {
                // A failure to close is ignored, because written has already been decided.
                out.close();
              } catch (IOException e) {
              }
            }
          }
          break;
        case 4:
          try {
            // BMP is the only raster branch that catches exceptions itself; GIF, JPEG and PNG
            // report failure only through their returned flag.
            written = SwingUtil.saveImageAsBMP(bufferedImage, selectedFile);
          } catch (Exception e) {
            written = false;
          }
          break;
        case 16:
          written = SwingUtil.saveImageAsGIF(bufferedImage, selectedFile);
          break;
        case 8:
          // Quality 0.5 and false are used when no export settings exist. Otherwise the quality
          // comes from getQuality, and the fourth argument comes from forceBaseLine().
          float quality = .5f;
          boolean progressive = false;

          if (exportSettings != null) {
            quality = exportSettings.getQuality();
            progressive = exportSettings.forceBaseLine();
          }
          written = SwingUtil.saveImageAsJPEG(bufferedImage, selectedFile, quality, progressive);
          break;
        case 32:
          written = SwingUtil.saveImageAsPNG(bufferedImage, selectedFile);
        }
        // After this message the loop still ends. again stays false in every branch except a
        // failed information check in case 1, and that branch leaves written true.
        if (!written) {
          SwingUtil.showError((Component) getApplicationFrame().getFrame(), getApplicationFrame().getUIManager().getText("error.export.general"), getApplicationFrame().getUIManager()
              .getText("102"));
        }
      }
    }
    // Reached whenever the loop ends. An empty selection or a non-YES, non-NO overwrite answer
    // returns earlier and skips this call.
    getApplicationFrame().updateStatus(this, document);
  }

  /**
   *
   * @return array of ggml file chooser specific options
   */
  @SuppressWarnings("unchecked")
  protected GraphFileChooserOption[] buildOptions() {
    // Creates each option widget, stores it in its field, seeds it from the current document's
    // settings and links the enable rules between widgets. Creation order matters, because several
    // overrides refer to widgets that are made later in this method.
    UIManager manager = getApplicationFrame().getUIManager();
    // general options
    // savePreview checkbox
    savePreviewCheckBox = new GraphFileChooserOptionCheckBox(getApplicationFrame().getUIManager().getText("dialog.saveAs.savePreviewCheckBox")) {
      public boolean isEnabled() {
        if (super.isEnabled() && filter instanceof ExtendedFileFilter && ((ExtendedFileFilter) filter).getType() == 1) {
          return true;
        } else {
          return false;
        }
      }
    };
    Object value;
    // Seeding order is the document's own setting first, then the preference
    // "prefs.files.savepreview" (default false), then FALSE when the frame has no preferences.
    if ((value = getGraphDocument().getDocumentSetting("DocSetting.SavePreview")) == null) {
      Preferences preferences = getApplicationFrame().getPreferences();
      if (preferences != null) {
        value = preferences.getBoolean("prefs.files.savepreview", false) ? Boolean.TRUE : Boolean.FALSE;
      }
    }
    savePreviewCheckBox.setValue((value != null ? value : Boolean.FALSE));
    // saveLayout checkbox
    saveLayoutCheckBox = new GraphFileChooserOptionCheckBox(getApplicationFrame().getUIManager().getText("dialog.saveAs.saveLayoutCheckBox")) {
      public boolean isEnabled() {
        if (super.isEnabled() && filter instanceof ExtendedFileFilter && ((ExtendedFileFilter) filter).getType() == 1) {
          return true;
        } else {
          return false;
        }
      }
    };
    value = getGraphDocument().getDocumentSetting("DocSetting.SaveLayout");
    saveLayoutCheckBox.setValue((value != null ? value : Boolean.FALSE));
    // The "all"/"used" list is passed to all four filter combos: layouts, geometry, styles and
    // rules.
    List selectComponents = new ArrayList();
    selectComponents.add(new StringValuePair(manager.getText("dialog.saveAs.saveFilter.all"), "all"));
    selectComponents.add(new StringValuePair(manager.getText("dialog.saveAs.saveFilter.used"), "used"));
    // layoutsFilter combo
    layoutsFilterComboBox = new GraphFileComboBox(selectComponents) {
      public boolean isEnabled() {
        if (super.isEnabled() && saveLayoutCheckBox != null && saveLayoutCheckBox.isEnabled()) {
          return true;
        } else {
          return false;
        }
      }
    };
    // Matching is by value only, because StringValuePair.equals ignores the placeholder text. So a
    // stored "used" matches the "used" item.
    StringValuePair spair = new StringValuePair("xxx", getGraphDocument().getDocumentSetting("DocSetting.SaveLayoutsFilter"));
    layoutsFilterComboBox.setValue(spair);
    // saveImages checkbox
    saveImagesCheckBox = new GraphFileChooserOptionCheckBox(getApplicationFrame().getUIManager().getText("dialog.saveAs.saveImagesCheckBox"));
    value = getGraphDocument().getDocumentSetting("DocSetting.SaveImages");
    saveImagesCheckBox.setValue((value != null ? value : Boolean.FALSE));
    // Image compression combobox
    List imagesCompressionItems = new ArrayList();
    imagesCompressionItems.add(new StringValuePair(manager.getText("dialog.saveAs.comboItem.compressed"), Boolean.TRUE));
    imagesCompressionItems.add(new StringValuePair(manager.getText("dialog.saveAs.comboItem.uncompressed"), Boolean.FALSE));
    imagesCompressionComboBox = new GraphFileChooserOptionComboBox(imagesCompressionItems.toArray()) {
      public boolean isEnabled() {
        if (super.isEnabled() && saveImagesCheckBox.isEnabled()) {
          return true;
        } else {
          return false;
        }
      }
    };
    Boolean bValue = (Boolean) getGraphDocument().getDocumentSetting("DocSetting.CompressImages");
    // A missing setting defaults to the compressed item (TRUE).
    imagesCompressionComboBox.setValue(new StringValuePair("xxx", bValue != null ? bValue : Boolean.TRUE));
    // saveGeometry checkbox
    bValue = (Boolean) getGraphDocument().getDocumentSetting("DocSetting.SaveGeometry");
    // A null or false setting leaves the box unchecked. The cast expects the setting to be a
    // Boolean whenever it is present.
    boolean saveGeometry = (bValue != null && bValue);
    spair = new StringValuePair("xxx", getGraphDocument().getDocumentSetting("DocSetting.SaveGeometryFilter"));
    // Enabled only while styles is unchecked. The null test covers the time before
    // saveStylesCheckBox is created a few lines below.
    saveGeometryCheckBox = new GraphFileCheckBox(getApplicationFrame().getUIManager().getText("dialog.saveAs.saveDefinitionGeometry")) {
      public boolean isEnabled() {
        if (super.isEnabled() && saveStylesCheckBox != null && !(Boolean) saveStylesCheckBox.getValue()) {
          return true;
        } else {
          return false;
        }
      }
    };
    saveGeometryCheckBox.setValue(saveGeometry ? Boolean.TRUE : Boolean.FALSE);
    // and the corresponding filter combo
    geometryFilterComboBox = new GraphFileComboBox(selectComponents) {
      public boolean isEnabled() {
        if (super.isEnabled() && saveStylesCheckBox != null && !(Boolean) saveStylesCheckBox.getValue()) {
          return true;
        } else {
          return false;
        }
      }
    };
    geometryFilterComboBox.setValue(spair);
    // saveStyles checkbox
    bValue = (Boolean) getGraphDocument().getDocumentSetting("DocSetting.SaveStyles");
    boolean saveStyles = (bValue != null && bValue);
    spair = new StringValuePair("xxx", getGraphDocument().getDocumentSetting("DocSetting.SaveStyleFilter"));
    saveStylesCheckBox = new GraphFileCheckBox(getApplicationFrame().getUIManager().getText("dialog.saveAs.saveDefinitionStyle")) {
      // Checking styles forces geometry on and copies the styles filter into the geometry filter;
      // unchecking styles leaves geometry as it is. value must be a non-null Boolean, because it
      // is unboxed.
      public void setValue(Object value) {
        super.setValue(value);
        if ((Boolean) value) {
          saveGeometryCheckBox.setValue(Boolean.TRUE);
          // During the first setValue below, stylesFilterComboBox does not exist yet. So only the
          // geometry box is forced on, and the filter copy is skipped.
          if (geometryFilterComboBox != null && stylesFilterComboBox != null) {
            geometryFilterComboBox.setValue(stylesFilterComboBox.getValue());
          }
        }
        saveGeometryCheckBox.revalidate();
        geometryFilterComboBox.revalidate();
      }
    };
    // This call runs the override above. A stored TRUE therefore also sets geometry to TRUE,
    // replacing the geometry value seeded earlier.
    saveStylesCheckBox.setValue(saveStyles ? Boolean.TRUE : Boolean.FALSE);

    // and the corresponding filter combo
    // set the filteritems
    stylesFilterComboBox = new GraphFileComboBox(selectComponents) {
      // While styles is checked, every filter choice is mirrored into the geometry filter, which
      // keeps the two filters equal.
      public void setValue(Object value) {
        super.setValue(value);
        if ((Boolean) saveStylesCheckBox.getValue()) {
          geometryFilterComboBox.setValue(getValue());
        }
        geometryFilterComboBox.revalidate();
      }
    };
    // If styles was stored as checked, this seeding also replaces the geometry filter value set
    // earlier.
    stylesFilterComboBox.setValue(spair);
    // saveRules checkbox
    bValue = (Boolean) getGraphDocument().getDocumentSetting("DocSetting.SaveRules");
    boolean saveRules = (bValue != null && bValue);
    spair = new StringValuePair("xxx", getGraphDocument().getDocumentSetting("DocSetting.SaveRulesFilter"));
    saveRulesCheckBox = new GraphFileCheckBox(getApplicationFrame().getUIManager().getText("dialog.saveAs.saveDefinitionRules"));
    saveRulesCheckBox.setValue(saveRules ? Boolean.TRUE : Boolean.FALSE);
    // and the corresponding filter combo
    rulesFilterComboBox = new GraphFileComboBox(selectComponents);
    rulesFilterComboBox.setValue(spair);
    // showcheckbox
    showResultCheckBox = new GraphFileChooserOptionCheckBox(getApplicationFrame().getUIManager().getText("dialog.saveAs.showResultCheckBox")) {
      public boolean isEnabled() {
        if (super.isEnabled() && filter instanceof ExtendedFileFilter && ((ExtendedFileFilter) filter).supportsOpenInViewer()) {
          return true;
        } else {
          return false;
        }
      }
    };

    // warning combos
    List comboItems = new ArrayList();
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.never"), "never"));
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.used"), "used"));
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.changed"), "changed"));
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.usedOrChanged"), "usedOrChanged"));
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.usingChanged"), "usingChanged"));
    layoutWarningComboBox = new GraphFileChooserOptionComboBox(comboItems.toArray());
    spair = new StringValuePair("xxx", getGraphDocument().getDocumentSetting("DocSetting.WarnWhenLosingInfos.Layout"));
    layoutWarningComboBox.setValue(spair);
    comboItems = new ArrayList();
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.never"), "never"));
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.used"), "used"));
    imagesWarningComboBox = new GraphFileChooserOptionComboBox(comboItems.toArray());
    spair = new StringValuePair("xxx", getGraphDocument().getDocumentSetting("DocSetting.WarnWhenLosingInfos.Images"));
    imagesWarningComboBox.setValue(spair);
    comboItems = new ArrayList();
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.never"), "never"));
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.used"), "used"));
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.changed"), "changed"));
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.usedOrChanged"), "usedOrChanged"));
    comboItems.add(new StringValuePair(manager.getText("prefs.saveWarningOption.usingChanged"), "usingChanged"));
    rulesWarningComboBox = new GraphFileChooserOptionComboBox(comboItems.toArray());
    spair = new StringValuePair("xxx", getGraphDocument().getDocumentSetting("DocSetting.WarnWhenLosingInfos.Rules"));
    rulesWarningComboBox.setValue(spair);
    // build optionRows
    GraphFileChooserOptionLabel saveOptionLabel = new GraphFileChooserOptionLabel(manager.getText("dialog.saveAs.includeOptions"));
    GraphFileChooserOptionLabel warningOptionLabel = new GraphFileChooserOptionLabel(manager.getText("dialog.saveAs.warningOptions"));
    // An empty label fills the middle slot, so the warning label takes the third position, the
    // slot the warning combos hold in the rows below.
    GraphFileChooserOptionRow optionsTitleRow = new GraphFileChooserOptionRow(new GraphFileChooserOption[] { saveOptionLabel, new GraphFileChooserOptionLabel(""), warningOptionLabel });
    // The layout and images rows carry the type 1 rule at row level. The styles, geometry and
    // rules rows get it from their GraphFileCheckBox and GraphFileComboBox members instead.
    GraphFileChooserOptionRow saveLayoutRow = new GraphFileChooserOptionRow(new GraphFileChooserOption[] { saveLayoutCheckBox, layoutsFilterComboBox, layoutWarningComboBox }) {
      public boolean isEnabled() {
        if (super.isEnabled() && filter instanceof ExtendedFileFilter && ((ExtendedFileFilter) filter).getType() == 1) {
          return true;
        } else {
          return false;
        }
      }
    };
    GraphFileChooserOptionRow saveImagesRow = new GraphFileChooserOptionRow(new GraphFileChooserOption[] { saveImagesCheckBox, imagesCompressionComboBox, imagesWarningComboBox }) {
      public boolean isEnabled() {
        if (super.isEnabled() && filter instanceof ExtendedFileFilter && ((ExtendedFileFilter) filter).getType() == 1) {
          return true;
        } else {
          return false;
        }
      }
    };
    GraphFileChooserOptionRow saveStylesRow = new GraphFileChooserOptionRow(new GraphFileChooserOption[] { saveStylesCheckBox, stylesFilterComboBox });
    GraphFileChooserOptionRow saveGeometryRow = new GraphFileChooserOptionRow(new GraphFileChooserOption[] { saveGeometryCheckBox, geometryFilterComboBox });
    GraphFileChooserOptionRow saveRulesRow = new GraphFileChooserOptionRow(new GraphFileChooserOption[] { saveRulesCheckBox, rulesFilterComboBox, rulesWarningComboBox });

    // Each warning combo is also registered as a child of its include check box, the same
    // mechanism the labels use below.
    saveLayoutCheckBox.addChild(0, layoutWarningComboBox);
    saveImagesCheckBox.addChild(0, imagesWarningComboBox);
    saveRulesCheckBox.addChild(0, rulesWarningComboBox);

    // add saveOptions and warningOptions as children as well so they will be
    // enabled/disabled correctly
    saveOptionLabel.addChild(0, warningOptionLabel);

    useXMLEntitiesCheckBox = new GraphFileChooserOptionCheckBox(manager.getText("dialog.saveAs.useXMLEntitiesCheckBox")) {
      public boolean isEnabled() {
        if (super.isEnabled() && filter instanceof ExtendedFileFilter && ((ExtendedFileFilter) filter).getType() == 1) {
          return true;
        } else {
          return false;
        }
      }
    };
    value = getGraphDocument().getDocumentSetting("DocSetting.useXMLEntities");
    // A missing setting leaves XML entities off.
    useXMLEntitiesCheckBox.setValue((value != null ? value : Boolean.FALSE));

    GraphFileChooserOptionLabel compressionLabel = new GraphFileChooserOptionLabel(manager.getText("dialog.saveAs.label.compression"));
    // Offers two items whose values are "compression.none" and "compression.gzip"; case 1 of
    // perform stores the chosen value.
    compressionComboBox = new GraphFileChooserOptionComboBox(new Object[] { new StringValuePair(manager.getText("prefs.document.compression.none"), "compression.none"),
        new StringValuePair(manager.getText("prefs.document.compression.gzip"), "compression.gzip") }) {
      public boolean isEnabled() {
        if (super.isEnabled() && filter instanceof ExtendedFileFilter && ((ExtendedFileFilter) filter).getType() == 1) {
          return true;
        } else {
          return false;
        }
      }
    };

    // The combo is selected by value. Without a stored setting, "compression.none" is selected.
    value = getGraphDocument().getDocumentSetting("DocSetting.compression");
    if (value != null) {
      compressionComboBox.setValue(new StringValuePair("", value));
    } else {
      compressionComboBox.setValue(new StringValuePair("", "compression.none"));
    }
    GraphFileChooserOptionRow compressionRow = new GraphFileChooserOptionRow(new GraphFileChooserOption[] { compressionLabel, compressionComboBox });

    // Alignment covers all seven rows, including the compression row. The returned array, however,
    // lists rules before styles and geometry.
    GraphFileChooserOptionRow.alignLines(new GraphFileChooserOptionRow[] { compressionRow, optionsTitleRow, saveLayoutRow, saveImagesRow, saveStylesRow, saveGeometryRow, saveRulesRow });

    // Returned in the order in which perform hands the options to the chooser constructor.
    return new GraphFileChooserOption[] { compressionRow, useXMLEntitiesCheckBox, new GraphFileChooserOptionSeperator(), optionsTitleRow, saveLayoutRow, saveImagesRow, saveRulesRow,
        saveStylesRow, saveGeometryRow, savePreviewCheckBox, new GraphFileChooserOptionSeperator(), showResultCheckBox };
  }

  /**
   * Tries to create the given file. If an exception occurs the method returns the message, otherwise null
   *
   * @param file
   *          the GraphFile
   * @return exceptionMessage or null
   */
  String validateFile(File file) {
    // created records that this call made the file, so the finally block deletes only a file that
    // this call created.
    boolean created = false;
    String exceptionMessage = null;
    OutputStream stream = null;
    try {
      // check if selected file exists already
      if (file.exists()) {
        // An existing file counts as valid without a write probe; the overwrite prompt in perform
        // deals with it.
        return null;
      }
      // Opening the stream creates the file. If opening throws, created stays false and nothing is
      // deleted.
      stream = new FileOutputStream(file);
      created = true;
      // Four fixed bytes are written to show that the file accepts data, not only that it can be
      // created.
      byte[] b = new byte[4];
      b[0] = 4;
      b[1] = 7;
      b[2] = 1;
      b[3] = 1;
      stream.write(b);
      stream.flush();
      // On success the stream is closed here and again in finally; closing an already closed
      // FileOutputStream has no effect.
      stream.close();
    } catch (Exception e) {
      // The localized message becomes the return value. If the exception carries no message, the
      // result is null, and perform treats that as valid.
      exceptionMessage = e.getLocalizedMessage();
    } finally {
      // A failed write or flush leaves the stream open: close it before the file is deleted.
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
        }
      }
      // The probe file is removed, so a selection that passes this check leaves no new file on
      // disk.
      if (file.exists() && created) {
        file.delete();
      }
    }
    return exceptionMessage;
  }

  /**
   * Checks every document of the MDI component and skips documents without a file. File.equals
   * compares abstract pathnames, so "dir/x" and "dir/./x" do not match.
   */
  private boolean isFileOpen(File file) {
    List documents = getApplicationFrame().getMDIComponent().getDocuments();
    for (Iterator iter = documents.iterator(); iter.hasNext();) {
      File documentFile;
      Document document = (Document) iter.next();
      if ((documentFile = document.getFile()) != null && documentFile.equals(file)) {
        return true;
      }
    }
    return false;
  }
}
