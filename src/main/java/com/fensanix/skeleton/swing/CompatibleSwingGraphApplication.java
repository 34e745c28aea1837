package com.fensanix.skeleton.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.application.swing.DefaultSwingGraphApplication;
import com.fensanix.generic.util.PropertiesFactory;
import com.fensanix.gui.component.Applet;
import com.fensanix.skeleton.Skeleton;

/**
 * Provides a compatible GraphApplication for analytical applications.
 * It will have a single frame.
 */
public final class CompatibleSwingGraphApplication extends DefaultSwingGraphApplication
{
	/**
	 * Creates a new application.
	 * @param applet The applet to create this application for.
	 * @param af The single frame of this application.
	 */
	public CompatibleSwingGraphApplication(Applet applet,ApplicationFrame af)
	{
		// The frame is assigned after the super constructor returns, so this single frame replaces
		// whatever the array held at that point.
		super(applet);
		applicationFrames=new ApplicationFrame[]{af};
	}

	/* (non-Javadoc)
	 * @see com.fensanix.application.DefaultGraphApplication#createApplicationFrames()
	 */
	protected ApplicationFrame[] createApplicationFrames()
	{
		// Returns an empty array, so no frames are built here; the only frame is the one passed to
		// the constructor.
		return new ApplicationFrame[]{};
	}

	/**
	 * Initializes the locale. For backward compatibility, the locale is
	 * not initialized explicitly in this application.
	 */
	protected void initLocale()
	{
	}

	/**
	 * Initializes the graphics environment. No settings for the graphics
	 * device are made for compatibility reasons.
	 */
	protected void initGraphicsEnvironment()
	{
	}

	/** @inheritDoc */
	public String getPreferencesFileName()
	{
		// Element 0 of the locale data must be a String, or the cast throws ClassCastException.
		return (String) Skeleton.internalGetLocaleData()[0];
	}
	
	/** @inheritDoc */
	public String getDefaultPreferencesFileName()
	{
		// Element 1 of the same array, also cast to String.
		return (String) Skeleton.internalGetLocaleData()[1];
	}  
	
	/** @inheritDoc */
	public Class getDefaultPreferencesLoadClass()
	{
		// Element 2 must be a Class.
		return (Class) Skeleton.internalGetLocaleData()[2];
	}
	
	/** @inheritDoc */
	public String getTitle()
	{
		return PropertiesFactory.internalGetApplicationName();
	}
}
