/*
 * Opens a modal preference dialog for editing the settings of the active graph document. The
 * settings provider from getDocumentSettingsProvider combines the graph document, its default
 * preference-to-document map, and the descriptor URL and reference class given to the constructor.
 * perform builds that provider, then the dialog with localized title and description keys, then
 * shows it. Subclasses change what is edited by overriding the provider method.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.document.DocumentSettingsProvider;
import com.fensanix.gui.graphdocument.GraphDocumentSettingsProvider;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.PreferenceDialog;

import java.awt.Component;
import java.awt.Frame;

public class EditDocumentSettingsCommand
extends GraphDocumentCommand {

    /**
     * The URL pointing to the document preference description.
     */
    protected final String documentPrefsUrl;
    
    /**
     * Reference class handed to the settings provider.
     */
    protected final Class refClass;
    
    
    public EditDocumentSettingsCommand(
            final ApplicationFrame applicationFrame, 
            final String id,
            final String documentPrefsDescriptorUrl,
            final Class refClass) {
        super(applicationFrame, id);
        // Both values are stored as given, with no null check, and are read only when the provider
        // is built.
        this.documentPrefsUrl = documentPrefsDescriptorUrl;
        this.refClass = refClass;
    }

    
    /**
     * Final, so subclasses customise through getDocumentSettingsProvider. super.perform always
     * runs first. Any exception from building the provider or showing the dialog ends the command
     * with an error message.
     */
    public final void perform(final Object aParameter) {
        super.perform(aParameter);
        try {
            final DocumentSettingsProvider documentSettingsProvider = 
                getDocumentSettingsProvider();
            // Stays null when the application window is not a Frame, so the dialog then opens
            // without a parent window.
            Frame owner = null;
            if (getApplicationFrame().getFrame() instanceof Frame) {
                owner = (Frame)getApplicationFrame().getFrame();
            }
            PreferenceDialog dlg = new PreferenceDialog(
                    getApplicationFrame().getUIManager(),
                    owner,
                    documentSettingsProvider,
                    "Dialog.title.DocumentSettings",
                    true,
                    "Dialog.title.DocumentSettings",
                    "Dialog.description.DocumentSettings",
                    getApplicationFrame().getPreferenceAttributeEditorTranslator());
            dlg.setModal(true);
            SwingUtil.showDialog(dlg, 2, 2, true);
        }
        catch (final Exception e) {
            // The message is e.toString(), which shows the exception class name followed by its
            // message.
            SwingUtil.showError((Component) getApplicationFrame().getFrame(), e.toString(),
                getApplicationFrame().getUIManager().getText("dialog.error.title"));
        }
        
    }

    /**
     * Override point for subclasses; any exception it throws reaches the catch in perform and is
     * shown as an error.
     */
    protected DocumentSettingsProvider getDocumentSettingsProvider() 
    throws Exception {
        return new GraphDocumentSettingsProvider(
                    getGraphDocument(),
                    GraphDocumentSettingsProvider.getDefaultPref2DocMap(getGraphDocument()),
                    documentPrefsUrl,
                    refClass);
    }

}
