/*
 * Loads the application preferences as a launch step, filling in a default file name, load class
 * and default preference resource when none were given. run first registers the custom attribute
 * generators and then builds Preferences through PreferenceFactory. It hands the result to
 * postCreate, managingPreferences and initPreferenceListeners in that order, and subclasses supply
 * the last two.
 */
package com.fensanix.skeleton.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.CustomAttributeGeneratorRegistry;
import com.fensanix.generic.util.prefs.PreferenceFactory;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.gui.swing.customattribute.DirectoryLocationAttributeGenerator;
import com.fensanix.gui.swing.customattribute.FormatAttributeGenerator;
import com.fensanix.skeleton.Skeleton;

public abstract class AbstractLoadPreferencesLaunchTask extends LoadFileLaunchTask {

	protected final String DEFAULT_PREFERENCES_LOCATION = "resource/xml/defaultprefs.xml"; //$NON-NLS-1$

	/**
	 * Null until it is set by the constructor or by the first getDefaultPreferences call, which
	 * stores DEFAULT_PREFERENCES_LOCATION here.
	 */
	private String defaultPreferences;

	public AbstractLoadPreferencesLaunchTask(ApplicationFrame frame) {
		super(frame);
	}

	public AbstractLoadPreferencesLaunchTask(ApplicationFrame frame,
									 String filename,
									 Class loadClass,
									 String defaultPreferences) {
		super(frame, filename, loadClass);
		this.defaultPreferences = defaultPreferences;
	}

	protected String getFilename() {
		String filename = super.getFilename();
		// Both constructors leave the name key null, so the inherited getName uses this value and
		// by default reads "load skeleton.prefs".
		if (filename == null) {
			filename = "skeleton.prefs"; //$NON-NLS-1$
		}
		return filename;
	}

	protected String getDefaultPreferences() {
		if (defaultPreferences == null) {
			defaultPreferences = DEFAULT_PREFERENCES_LOCATION;
		}
		return defaultPreferences;
	}

	protected Class getLoadClass() {
		Class clazz = super.getLoadClass();
		if (clazz == null) {
			clazz = Skeleton.class;
		}
		return clazz;
	}

	/**
	 * Declared final, so subclasses hook in only through the abstract methods and cannot reorder
	 * registration and loading.
	 */
	public final int run() throws Exception {
		CustomAttributeGeneratorRegistry.registerGenerator("com.fensanix.gui.template.DirectoryLocationAttribute", new DirectoryLocationAttributeGenerator()); //$NON-NLS-1$
		CustomAttributeGeneratorRegistry.registerGenerator("MarkerFormat", new FormatAttributeGenerator(3)); //$NON-NLS-1$
		CustomAttributeGeneratorRegistry.registerGenerator("FontFormat", new FormatAttributeGenerator(2)); //$NON-NLS-1$
		CustomAttributeGeneratorRegistry.registerGenerator("StrokeFormat", new FormatAttributeGenerator(1)); //$NON-NLS-1$
		CustomAttributeGeneratorRegistry.registerGenerator("PaintFormat", new FormatAttributeGenerator(0)); //$NON-NLS-1$

		Preferences preferences = 
			PreferenceFactory.createPreferences(getDefaultPreferences(),
					  						    getLoadClass(),
					  							getFilename());
		// If no preferences are created, none of the three hooks runs, yet run still returns 1.
		if (preferences != null) {
			postCreate(preferences);
			managingPreferences(preferences);
			initPreferenceListeners(preferences);
		}
		return 1;
	}

	protected abstract void enableToolTipManager(boolean b);

	protected abstract void managingPreferences(Preferences preferences);

	protected abstract void initPreferenceListeners(Preferences preferences);

}
