package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.skeleton.commands.PreferenceHelper;
import com.fensanix.skeleton.launch.AbstractLoadPreferencesLaunchTask;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import javax.swing.ToolTipManager;

/**
 * Loads the user preferences over the defaults, creates the PreferenceHelper of the frame and
 * applies the preferences that take effect at once.
 */
public class LoadPreferencesLaunchTask extends AbstractLoadPreferencesLaunchTask {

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
	 * Creates the PreferenceHelper, hands it to the frame and enables the tool tips as preferred.
	 */
	protected void managingPreferences(Preferences preferences) {
		PreferenceHelper helper = new PreferenceHelper(getApplicationFrame());
		((SwingApplicationFrame) getApplicationFrame()).setPreferenceHelper(helper);
		enableToolTipManager(preferences.getBoolean("prefs.common.tooltips", true)); //$NON-NLS-1$
	}

	/**
	 * Registers no listeners yet.
	 */
	protected void initPreferenceListeners(Preferences preferences) {
	}
}
