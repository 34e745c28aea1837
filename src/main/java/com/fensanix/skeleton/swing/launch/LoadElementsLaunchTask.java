package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.element.ElementService;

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

    /**
     * A null file name falls back to basics/elements.xml.
     */
    protected String getFilename()
    {
        if (null == super.getFilename())
            return "basics/elements.xml";
        return super.getFilename();
    }

    /**
     * Without a given class, RepositoryRoot is used. The lookup is cached in a static field.
     */
    protected Class getLoadClass()
    {
        if (null == super.getLoadClass())
            return repositoryRootClass==null?(repositoryRootClass=classForName("com.fensanix.repository.RepositoryRoot")):repositoryRootClass;
        return super.getLoadClass();
    }

    public void postCreate(final Object unused)
    {
    }

    /**
     * postCreate is called with null once the elements are loaded.
     */
    public int run() throws Exception
    {
        ElementService.loadElementsFromResource(getFilename(), getLoadClass());

        postCreate(null);

        return 1;
    }

    static Class repositoryRootClass;

    static Class classForName(final String name)
    {
        try
        {return Class.forName(name);}
        catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    }
}
