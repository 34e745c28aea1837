/*
 * Applies stored preferences at launch for a desktop frame. The frame's PreferenceHelper restores
 * the frame size and position, current directory, recent-files menu and toolbar visibility.
 * Preference listeners are then started, and collapsed and hidden repository slides are restored
 * from two preference keys. Applets and frames without preferences skip all of this, yet
 * postCreate is still called with the preferences, which may be null.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.skeleton.commands.PreferenceHelper;
import com.fensanix.skeleton.container.swing.SwingRepositoryUtil;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

public class SetPreferencesLaunchTask extends AbstractLaunchTask {

    public SetPreferencesLaunchTask(ApplicationFrame aApplicationFrame) {
        super(aApplicationFrame, "launchTask.name.setPreferences");
    }

    public void postCreate(Object aObj) {
        
    }
    
    public final int run() throws Exception {
        Preferences preferences = getApplicationFrame().getPreferences();

        // The helper is fetched before the applet check, so the frame must be a
        // SwingApplicationFrame even for applets.
        PreferenceHelper helper = ((SwingApplicationFrame) getApplicationFrame()).getPreferenceHelper();
        if (!getApplicationFrame().isApplet() && preferences != null) {
        	// Desktop App
        	// initialize kind-of-static-preferences
            helper.initFrameSizeAndPosition();
            helper.initCurrentDirectory();
            helper.updateRecentlyUsedFilesMenu(getApplicationFrame());
            
            // initialize toolbars and its buttons
            helper.initToolbarVisibilties();
            
            // Listeners are started only after the helper has applied the stored frame, directory,
            // menu and toolbar values.
            preferences.initializeListeners();
            
            // initialize collapsed/hidden containers
            SwingRepositoryUtil.restoreCollapsedContainersFromPreferences((SwingApplicationFrame) getApplicationFrame(), preferences, "prefs.containerSlides.collapsedList");
            SwingRepositoryUtil.restoreHiddenContainersFromPreferences((SwingApplicationFrame) getApplicationFrame(), preferences, "prefs.containerSlides.hiddenList");
        }
        
        postCreate(getApplicationFrame().getPreferences());
        return 1;
    }
}
