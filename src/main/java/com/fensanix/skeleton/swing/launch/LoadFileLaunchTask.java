package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;

/**
 * Helper class to load a file containing GraphGeometries, Rules or
 * GraphElements
 */
public abstract class LoadFileLaunchTask extends AbstractLaunchTask
{
    /**
     * filename and loadClass may be null. Subclasses replace null with their defaults in the
     * overridden getters.
     */
    private String filename;
    private String resourceKey;
    private Class loadClass;

    public LoadFileLaunchTask(final ApplicationFrame applicationFrame)
    {
        this(applicationFrame, null);
    }

    public LoadFileLaunchTask(final ApplicationFrame applicationFrame,
                              final String resourceKey)
    {
        this(applicationFrame, null, null,
            resourceKey);
    }

    public LoadFileLaunchTask(final ApplicationFrame applicationFrame,
                              final String resourceFile,
                              final Class repositoryRootClass)
    {
        this(applicationFrame, resourceFile, repositoryRootClass,
            null);
    }

    /**
     * resourceKey is both the name key passed to super and the switch that getName checks.
     */
    public LoadFileLaunchTask(final ApplicationFrame applicationFrame,
                              final String resourceFile,
                              final Class repositoryRootClass,
                              final String resourceKey)
    {
        super(applicationFrame, resourceKey);
        this.filename = resourceFile;
        this.loadClass = repositoryRootClass;
        this.resourceKey = resourceKey;
    }

    /**
     * Getter for the filename used to load
     * @return The filename used to load
     */
    protected String getFilename()
    {
        return filename;
    }

    /**
     * Getter for the class instance used for loading
     * @return The class instance used for loading
     */
    protected Class getLoadClass()
    {
        return loadClass;
    }

    /**
     * Without a resource key the name is built from getFilename(), so a subclass default shows,
     * e.g. "load basics/rules.xml".
     */
    public String getName()
    {
        if (resourceKey == null)
            return "load " + getFilename();
        else
            return super.getName();
    }
}
