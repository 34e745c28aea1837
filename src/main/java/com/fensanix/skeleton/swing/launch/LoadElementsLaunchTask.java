/*
 * Loads graph elements from a resource file through ElementService during launch. When no file or
 * class is given, basics/elements.xml and RepositoryRoot are used. Because getName in
 * LoadFileLaunchTask calls the overridden getFilename, a task built with either constructor here
 * is named "load basics/elements.xml" unless a file is given.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.element.ElementService;
import com.fensanix.repository.RepositoryRoot;

public class LoadElementsLaunchTask extends LoadFileLaunchTask
{
    public LoadElementsLaunchTask(final ApplicationFrame applicationFrame)
    {
        super(applicationFrame);
    }

    public LoadElementsLaunchTask(final ApplicationFrame applicationFrame,
        final String resourceFile, final Class repositoryRootClass)
    {
        super(applicationFrame, resourceFile, repositoryRootClass);
    }

    protected String getFilename()
    {
        // A null file name from the constructor falls back to the default path. Any given name is
        // kept.
        if (null == super.getFilename())
            return "basics/elements.xml";
        return super.getFilename();
    }

    /**
     * Without a given class, RepositoryRoot is used.
     */
    protected Class getLoadClass()
    {
        if (null == super.getLoadClass())
            return RepositoryRoot.class;
        return super.getLoadClass();
    }

    public void postCreate(final Object unused)
    {
    }

    /**
     * The load runs first, then the empty postCreate hook is called with null, and 1 is returned.
     * Exceptions from the load propagate to the caller.
     */
    public int run() throws Exception
    {
        ElementService.loadElementsFromResource(getFilename(), getLoadClass());

        postCreate(null);

        return 1;
    }
}
