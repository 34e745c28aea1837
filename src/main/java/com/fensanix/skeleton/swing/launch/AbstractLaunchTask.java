package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.util.UnsupportedMethodException;
import com.fensanix.gui.launch.LaunchTask;

/**
 * Base Swing implementation of a launch task.
 */

public abstract class AbstractLaunchTask extends LaunchTask {

    private final ApplicationFrame applicationFrame;
    private final String resourceKey;

    /**
     * Default constructor
     * 
     * @param applicationFrame
     *            application frame
     */
    public AbstractLaunchTask(final ApplicationFrame applicationFrame) {
        this(applicationFrame, null);
    }

    /**
     * Default constructor
     * 
     * @param applicationFrame
     *            application frame
     * @param resourceKey
     *            Default text key
     */
    public AbstractLaunchTask(final ApplicationFrame applicationFrame,
            final String resourceKey) {
        this.applicationFrame = applicationFrame;
        this.resourceKey = resourceKey;
        // getApplicationFrame() is final and reads the field assigned just above, so this check
        // covers the constructor argument. Every other method dereferences the frame without a
        // null check and relies on it.
        if (getApplicationFrame() == null) {
            throw new IllegalArgumentException(
                    "Cannot create an AbstractLaunchTask without a valid ApplicationFrame.");
        }
    }

    /**
     * @see com.fensanix.gui.launch.LaunchTask#getName()
     */
    public String getName() {
        final String key = this.resourceKey;
        if (key != null) {
            return getApplicationFrame().getUIManager().getText(key);
        }
        // There is no fallback name. A subclass either passes a resource key or overrides
        // getName().
        throw new UnsupportedMethodException(
                "The instance of the launchtask has to implement getName() or pass a resource key to the constructor of the AbstractLaunchTask. Instance: "
                        + getClass().getName());
    }

    /**
     * @see com.fensanix.gui.launch.LaunchTask#postCreate(java.lang.Object)
     */
    public void postCreate(final Object component) {
    }

    /** Returns the application frame. */
    protected final ApplicationFrame getApplicationFrame() {
        return applicationFrame;
    }

    /**
     * @see com.fensanix.gui.launch.LaunchTask#getStatusPrefix()
     */
    public String getStatusPrefix() {
        // Uses the superclass prefix when the key is null or the UI manager does not contain it.
        return findResourceText(getStatusPrefixResourceKey(), super
                .getStatusPrefix());
    }

    /**
     * @return the resource key of the Status prefix
     */
    protected String getStatusPrefixResourceKey() {
        // Subclasses may override this to use another key. Returning null makes getStatusPrefix()
        // fall back to the superclass prefix.
        return "launchTask.prefix";
    }

    /**
     * Helper to find a text from the resource manager.
     * 
     * @return resource text or defaultValue (may be NULL) if the key is NULL or
     *         if the resource text is not found.
     */
    protected final String findResourceText(final String key,
            final String defaultText) {
        if (key != null) {
            // The containsKey check means a missing key yields defaultText without getText ever
            // being called for it.
            if (getApplicationFrame().getUIManager().containsKey(key)) {
                return getApplicationFrame().getUIManager()
                        .getText(key);
            }
        }
        return defaultText;
    }
}
