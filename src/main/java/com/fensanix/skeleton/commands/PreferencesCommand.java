/*
 * Opens the preference editor dialog for the application's preferences. The dialog is built on the
 * first perform call and the same instance is shown again on later calls.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.util.prefs.PreferenceDialogProvider;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.PreferenceDialog;

import java.awt.Frame;

public class PreferencesCommand extends CommonBaseCommand {

    /**
     * Stays null until a perform call finds preferences; getDialog returns it as it is, so callers
     * can get null before the first showing.
     */
    private PreferenceDialog dialog;

    public PreferencesCommand(ApplicationFrame appFrame, String id, boolean enabled) {
        super(appFrame, id);
        this.setEnabled(enabled);
    }

    //------------------------------------------------------------------------------//
    // BaseCommand implementation
    //------------------------------------------------------------------------------//

    public void perform(Object context) {
        Preferences prefs = getApplicationFrame().getPreferences();
        // Without preferences there is nothing to edit, so no dialog is built or shown.
        if (prefs == null) {
            return;
        }


        // Only the first call builds and positions the dialog. Later calls show the kept instance
        // again, so the state it had from earlier showings is kept.
        if (dialog == null) {
            dialog = new PreferenceDialog(getApplicationFrame().getUIManager(),
                    (Frame) getApplicationFrame().getFrame(),
                    (PreferenceDialogProvider) prefs,
                    "23534",
                    true,
                    getApplicationFrame().getPreferenceAttributeEditorTranslator());

            SwingUtil.showDialog(dialog, 2, 2, true);
        } else
            dialog.show();

    }


    /**
     * Returns the preferencesDialog.
     * @return PreferenceDialog
     */
    public PreferenceDialog getDialog() {
        return dialog;
    }

}
