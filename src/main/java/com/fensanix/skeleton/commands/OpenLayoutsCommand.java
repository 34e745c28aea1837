/*
 * Lets the user pick a layouts file, reads its XML, merges the layout configuration it contains
 * into a layout controller, and can add the file's repository section to the layout tools panel.
 * perform picks the target first: a VisualGraphView passed as parameter supplies its own
 * controller and makes the import go into that document, otherwise the application's default
 * layout controller is used. Then loadDefinitions, checkConflicts and showConflictDialog run in
 * that order, because they fill the instance fields that the apply step reads. Any exception
 * thrown while saving the directory, loading or applying is reported with the same
 * invalid-document message.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.Application;
import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.attribute.IllegalAttributeException;
import com.fensanix.generic.constraint.ConstraintViolationException;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.generic.persistence.XMLIOUtilities;
import com.fensanix.generic.persistence.XMLParseException;
import com.fensanix.generic.util.AttributeOperations;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.ElementDefinitionUtil;
import com.fensanix.gui.graphdocument.ElementDefinitionWrapper;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.dialog.OpenFileConflictDialog;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOption;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionCheckBox;
import com.fensanix.gui.swing.repository.ActionRepositoryItem;
import com.fensanix.gui.swing.repository.RepositoryItemPanel;
import com.fensanix.skeleton.container.swing.SwingRepositoryUtil;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Command for opening layouts.
 */
public class OpenLayoutsCommand extends CommonBaseCommand {
  /**
   * Set by loadDefinitions from the first "LayoutConfiguration" entry of the file; when it is
   * null, perform shows the invalid-document error instead of importing.
   */
  private AttributeSet layoutConfiguration;

  /**
   * Cleared at the start of every perform and can stay null when there is no view parameter and
   * the application is not a GraphApplication; checkConflicts and showConflictDialog then do no
   * conflict work.
   */
  private LayoutController layoutController;

  /**
   * Written by showConflictDialog from the stored default or from the dialog, and then passed on
   * to applyLayoutConfiguration.
   */
  private int layoutContextOption;

  /**
   * Whole parsed file, kept so that the apply step and the "Repository" lookup work on the same
   * tree.
   */
  private AttributeList loadedAttributes;

  /**
   * Non-null only when perform received a view; that makes the wrapper an import into the document
   * and selects layout domain 1.
   */
  private VisualGraphView visualGraphView;

  /**
   * Creates a new open layouts command.
   * 
   * @param frame
   * @param id
   */
  public OpenLayoutsCommand(final ApplicationFrame frame, final String id) {
    super(frame, id);
  }

  public void perform(final Object parameter) {
    // Both fields are reset so that a view or controller from an earlier call is not reused when
    // this call has no view parameter.
    layoutController = null;
    visualGraphView = null;
    if (parameter instanceof VisualGraphView) {
      visualGraphView = (VisualGraphView) parameter;
      layoutController = visualGraphView.getLayoutController();
    } else {
      final ApplicationFrame af = getApplicationFrame();
      final Application app = af != null ? af.getApplication() : null;
      if (app instanceof GraphApplication)
        this.layoutController = ((GraphApplication) app)
            .getDefaultLayoutController();
    }
    // An empty path means no remembered directory, so the chooser keeps its own starting
    // directory.
    String path = "";
    final Preferences prefs = getApplicationFrame().getPreferences();
    if (prefs != null)
      path = prefs.get(
          "prefs.directories.openLayouts",
          path);
    final GraphFileChooserOption createCategoryOpt = new GraphFileChooserOptionCheckBox(
        getApplicationFrame().getUIManager().getText(
            "Dialog.OpenLayouts.optCreateNewCat"));
    final String title = getApplicationFrame().getUIManager().getText(
        "Dialog.OpenLayouts.title");
    final GraphFileChooserDialog fc = new GraphFileChooserDialog(
        (Frame) getApplicationFrame().getFrame(), getApplicationFrame()
            .getLocale(), getApplicationFrame().getUIManager(), null, title,
        false, false, 256,
        new GraphFileChooserOption[] { createCategoryOpt });
    if (path.length() > 0)
      fc.setCurrentDirectory(new File(path));
    fc.setMultiSelectionEnabled(false);
    fc.setAcceptAllFileFilterUsed(true);
    fc.setDefaultFileType(1);
    SwingUtil.showDialog(fc, 2, 2);
    final File f = fc.getSelectedFile();
    if (f != null) {
      try {
        // The chosen directory is written only when the key already exists, so an existing entry
        // is updated but a missing one is never created.
        if (prefs != null
            && prefs.containsKey("prefs.directories.openLayouts"))
          prefs.put(
              "prefs.directories.openLayouts",
              fc.getCurrentDirectory().getCanonicalPath());
        loadDefinitions(f);
        if (layoutConfiguration != null) {
          // Names are converted before the wrapper is built, so conflict detection and the rename
          // maps both see the converted names.
          ElementDefinitionUtil.convertLayoutAttributeNames(layoutConfiguration);
          final ElementDefinitionWrapper elemDefWrapper = new ElementDefinitionWrapper(
              layoutConfiguration);
          elemDefWrapper.isImportToDocument = visualGraphView != null;
          checkConflicts(elemDefWrapper);
          // Rename maps are built after checkConflicts has set layoutConflicts on the wrapper; the
          // apply call then uses both.
          elemDefWrapper.createDefaultRenameMaps(layoutController);
          // showConflictDialog also sets layoutContextOption, so it must run before
          // applyLayoutConfiguration reads that field.
          final boolean continueOperation = showConflictDialog(elemDefWrapper);
          if (continueOperation) {
            ElementDefinitionUtil.applyLayoutConfiguration(layoutConfiguration, loadedAttributes,
                layoutController, visualGraphView, layoutContextOption,
                getOpenedVisualGraphViewList(), elemDefWrapper
                    .layoutConflicts, false, elemDefWrapper.layoutsRenameMap,
                elemDefWrapper.isImportToDocument ? 1 : layoutController.getLayoutDomain(),
                false);
            // Only a Boolean true counts; a null or any other option value means no separate
            // category is created.
            final boolean createNewCategory = createCategoryOpt.getValue() instanceof Boolean
                && ((Boolean) createCategoryOpt.getValue()).booleanValue();
            // The repository section is optional; without it the import ends after the layouts are
            // applied.
            final AttributeList repository = (AttributeList)AttributeOperations.getFirstValueInList(loadedAttributes, "Repository");
            if( repository != null )
              updateRepository( repository, f.getCanonicalPath(), f.getName(), createNewCategory );
          }
        } else {
          final String missingLayoutsMessage = getApplicationFrame().getUIManager()
            .getText("msg.invalidLayoutsDocument");
          SwingUtil.showError((Frame) getApplicationFrame().getFrame(),
              missingLayoutsMessage, "Error");
        }
      } catch (final Exception e) {
        final String missingLayoutsMessage = getApplicationFrame().getUIManager()
            .getText("msg.invalidLayoutsDocument");
        SwingUtil.showError((Frame) getApplicationFrame().getFrame(),
            missingLayoutsMessage, "Error");
      }
    }
  }
  
  /**
   * Overwrites both loadedAttributes and layoutConfiguration, so it must run before checkConflicts
   * and the apply step, which read them.
   */
  protected void loadDefinitions( final File f )
  throws XMLParseException, ReadException, IOException, 
    IllegalAttributeException, ConstraintViolationException, CloneNotSupportedException {
    loadedAttributes = XMLIOUtilities.readXMLFile( f );
    layoutConfiguration = (AttributeSet)AttributeOperations.getFirstValueInList(
      loadedAttributes, "LayoutConfiguration", true );
  }

  /**
   * Collects the visual graph of each open GraphDocument in the order the MDI component lists
   * them; other document types are skipped, and no documents give an empty list.
   */
  protected final List getOpenedVisualGraphViewList() {
    final List result = new ArrayList();
    final List documents = getApplicationFrame().getMDIComponent().getDocuments();
    if (documents == null || documents.size() == 0)
      return result;
    final Iterator it = documents.iterator();
    while (it.hasNext()) {
      final Document document = (Document) it.next();
      if (document instanceof GraphDocument) {
        final GraphDocument gd = (GraphDocument) document;
        result.add(gd.getGraphPanel().getVisualGraph());
      }
    }
    return result;
  }
  
  /**
   * Without a layout controller the wrapper's layoutConflicts is left as it was.
   */
  protected void checkConflicts( final ElementDefinitionWrapper elemDefWrapper ) 
  throws XMLParseException, ReadException, IOException, IllegalAttributeException,
    ConstraintViolationException, CloneNotSupportedException {
    if (layoutController != null) {
      elemDefWrapper.layoutConflicts =
          ElementDefinitionUtil.checkForLayoutConflicts(
              layoutConfiguration, layoutController);
    }
  }
  
  /**
   * Returns false only when the dialog is shown and the user cancels; with no conflicts, no
   * controller or the suppress preference set, the import goes ahead without asking.
   */
  private boolean showConflictDialog(
      final ElementDefinitionWrapper elemDefWrapper) {
    final boolean showDialog = layoutController != null
        && elemDefWrapper.layoutConflicts != null
        && elemDefWrapper.layoutConflicts.size() > 0
        && !ElementDefinitionUtil.isTrueByDefault(getApplicationFrame()
            .getPreferences(),
            "prefs.open.layoutConflict.suppressDialog");
    boolean cancelled = false;
    // The dialog is built even when it will not be shown, because it carries the layout context
    // option into the stored preferences.
    final OpenFileConflictDialog dlg = new OpenFileConflictDialog(
        getApplicationFrame().getUIManager(), (Frame) getApplicationFrame()
            .getFrame(), "dialog.openFileConflict.title",
        "dialog.openFileConflict.description", elemDefWrapper,
        layoutController, false, false, false, false, false, showDialog, false, false);
    final Preferences prefs = getApplicationFrame().getPreferences();
    layoutContextOption = ElementDefinitionUtil.
      getLayoutContextOptionDefault(prefs);
    // A stored default of 1 is replaced by 2, so for example a preference of 1 opens the dialog
    // and the import with option 2.
    if( layoutContextOption == 1 )
      layoutContextOption = 2;
    dlg.setLayoutContextOption(layoutContextOption);
    if (showDialog) {
      SwingUtil.showDialog(dlg, 2, 2,
          true);
      cancelled = dlg.wasCancelled();
      layoutContextOption = dlg.getLayoutContextOption();
      // New defaults, and the choice to suppress future conflict dialogs, are saved only when the
      // user confirmed and asked to store them.
      if( !cancelled && prefs != null && dlg.storeNewDefaults() ) {
        if( showDialog ) {
          ElementDefinitionUtil.setLayoutContextOptionDefault(
              prefs, layoutContextOption);
          if( dlg.suppressFutureConflicts() )
              prefs.putBoolean("prefs.open.layoutConflict.suppressDialog", true);
        }
      }
    }
    if (!cancelled) {
      return true;
    }
    return false;
  }
  
  /**
   * Reads the file again on its own, without touching loadedAttributes, and uses the canonical
   * path as the identifier and the file name as the title.
   */
  protected void updateRepository( final File layoutsFile, boolean addTitle ) 
  throws XMLParseException, ReadException, IOException {
      final AttributeList loadedAttributes = XMLIOUtilities.readXMLFile( 
        layoutsFile );
    final AttributeList repository = (AttributeList)AttributeOperations.getFirstValueInList(loadedAttributes, "Repository");
    if( repository != null )
      updateRepository( repository, layoutsFile.getCanonicalPath(), layoutsFile.getName(), addTitle );
  }
  
  /**
   * Looks up the first SlidePanel in the layout tools container; if there is none, or its first
   * slide is neither a RepositoryItemPanel nor a SlidePanel, nothing changes.
   */
  protected void updateRepository( 
      final AttributeList repositoryConfiguration, final String uid, 
      final String title, boolean addTitle ) 
  throws XMLParseException, ReadException, IOException {
    // retrieve the application frame's layout tools container
    final JComponent toolPanel = 
      (JComponent)getApplicationFrame().getLayoutToolsContainer();
    final SlidePanel principalPanel = 
      (SlidePanel)SwingUtil.findChild(
          toolPanel, 
          com.fensanix.gui.swing.control.slidepanel.SlidePanel.class
      );
    if( principalPanel != null ) {
      SlidePanel recipientSlidePanel = null;
      // A RepositoryItemPanel as first slide means items go straight into the main panel; a nested
      // SlidePanel there receives them instead.
      JComponent component = principalPanel.getSlide(0).getSlideComponent();
      if( component instanceof RepositoryItemPanel )
        recipientSlidePanel = principalPanel;
      else if( component instanceof SlidePanel )
        recipientSlidePanel = (SlidePanel)component;
      else
        return;
      // With addTitle the items go into a new closable child slide whose title text is registered
      // under "RepositoryTitle." plus the uid, so the same file path always gives the same key.
      if( addTitle ) {
        final String key = "RepositoryTitle." + uid;
        getApplicationFrame().getUIManager().setText( key, title );
        final SlidePanel child = new SlidePanel( 
          getApplicationFrame().getUIManager(), recipientSlidePanel );
        recipientSlidePanel.addSlideComponent( key, child, 
          SwingRepositoryUtil.getCloseAction(child, recipientSlidePanel), null, 
            true, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
        recipientSlidePanel = child;
      }
      SwingRepositoryUtil.buildRepository( 
          getApplicationFrame(), 
          getApplicationFrame().getDragContext(), 
          recipientSlidePanel, repositoryConfiguration, 
      	  new ActionRepositoryItem.ClickActionProvider() );
      // The layout is redone and the panel repainted so that the new slides and items become
      // visible.
      recipientSlidePanel.doLayout();
      toolPanel.doLayout();
      toolPanel.repaint();
    }
  }

}
