package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.util.prefs.PreferenceEvent;
import com.fensanix.generic.util.prefs.PreferenceListener;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.skeleton.commands.PreferenceHelper;
import com.fensanix.skeleton.launch.AbstractLoadPreferencesLaunchTask;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import javax.swing.ToolTipManager;

/**
 * Loads the user preferences over the defaults, creates the PreferenceHelper of the frame and
 * registers the listeners through which a changed preference takes effect.
 */
public class LoadPreferencesLaunchTask extends AbstractLoadPreferencesLaunchTask {

	private PreferenceHelper helper;

	public LoadPreferencesLaunchTask(ApplicationFrame frame) {
		super(frame);
	}

	/**
	 * Turns the tool tips of all components on or off.
	 */
	protected void enableToolTipManager(boolean b) {
		ToolTipManager.sharedInstance().setEnabled(b);
	}

	/**
	 * Creates the PreferenceHelper and hands it to the frame, chooses the MDI style and enables
	 * the tool tips as preferred.
	 */
	protected void managingPreferences(Preferences preferences) {
		helper = new PreferenceHelper(getApplicationFrame());
		((SwingApplicationFrame) getApplicationFrame()).setPreferenceHelper(helper);
		LNFConfiguration.getInstance().setMDIStyle(preferences.getInt("prefs.common.mdistyle", 0)); //$NON-NLS-1$
		enableToolTipManager(preferences.getBoolean("prefs.common.tooltips", true)); //$NON-NLS-1$
	}

	/**
	 * Language, look and feel, tool tips and the length of the recent files list follow their
	 * preferences; Preferences.initializeListeners() applies them once at the end of the launch.
	 */
	protected void initPreferenceListeners(final Preferences preferences) {
		preferences.addPreferenceChangeListener(new PreferenceListener() {
			public void preferencesChanged(PreferenceEvent event) {
				helper.setLanguage(preferences.get(event.getKey(), "English")); //$NON-NLS-1$
			}
		}, "prefs.common.language"); //$NON-NLS-1$
		preferences.addPreferenceChangeListener(new PreferenceListener() {
			public void preferencesChanged(PreferenceEvent event) {
				helper.setLookAndFeel(preferences.get(event.getKey(), "Metal")); //$NON-NLS-1$
			}
		}, "prefs.common.lookandfeel"); //$NON-NLS-1$
		preferences.addPreferenceChangeListener(new PreferenceListener() {
			public void preferencesChanged(PreferenceEvent event) {
				helper.setTooltipsEnabled(preferences.getBoolean(event.getKey(), true));
			}
		}, "prefs.common.tooltips"); //$NON-NLS-1$
		preferences.addPreferenceChangeListener(new PreferenceListener() {
			public void preferencesChanged(PreferenceEvent event) {
				helper.updateRecentlyUsedFilesMenu(getApplicationFrame());
			}
		}, "prefs.files.listsize"); //$NON-NLS-1$
	}
}
