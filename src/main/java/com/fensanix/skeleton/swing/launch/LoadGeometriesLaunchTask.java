/*
 * Loads graph geometries from a resource file through GraphGeometryService during launch. When no
 * file or class is given, basics/geometry.xml and RepositoryRoot are used, and the inherited
 * getName then reports "load basics/geometry.xml". run is final, so subclasses can only hook in
 * through postCreate, which receives null here.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.geometry.GraphGeometryService;
import com.fensanix.repository.RepositoryRoot;

public class LoadGeometriesLaunchTask extends LoadFileLaunchTask
{
    public LoadGeometriesLaunchTask(final ApplicationFrame applicationFrame)
    {
        super(applicationFrame);
    }

    public LoadGeometriesLaunchTask(final ApplicationFrame applicationFrame,
        final String resourceFile, final Class repositoryRootClass)
    {
        super(applicationFrame, resourceFile, repositoryRootClass);
    }

    protected String getFilename()
    {
        // Only a null file name is replaced. Any given name, even an empty one, passes through
        // unchanged.
        if (null == super.getFilename())
            return "basics/geometry.xml";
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

    public final int run() throws Exception
    {
        // Exceptions from the load propagate, so postCreate is reached only after a successful
        // call.
        GraphGeometryService.loadGeometriesFromResource(getFilename(), getLoadClass());

        postCreate(null);

        return 1;
    }
}
