/*
 * Stand-in for the framework interface com.fensanix.gui.document.DocumentSettingsProvider: offers a
 * document's settings to a PreferenceDialog (keys, values as text, storing edited values).
 */
package com.fensanix.gui.document;

import com.fensanix.generic.util.prefs.PreferenceDialogProvider;

public interface DocumentSettingsProvider extends PreferenceDialogProvider {
}
