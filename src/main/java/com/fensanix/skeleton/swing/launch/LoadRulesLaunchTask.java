/*
 * Loads a rule registry from a resource file through RuleRegistry during launch and hands it to
 * the Swing frame. When no file or class is given, basics/rules.xml and RepositoryRoot are used,
 * and the inherited getName then reports "load basics/rules.xml". run is final, so subclasses
 * customize only through postCreate, which receives the loaded registry.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.repository.RepositoryRoot;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

public class LoadRulesLaunchTask extends LoadFileLaunchTask
{
    public LoadRulesLaunchTask(final ApplicationFrame applicationFrame)
    {
        super(applicationFrame);
    }

    public LoadRulesLaunchTask(final ApplicationFrame applicationFrame,
                               final String resourceFile, final Class repositoryRootClass)
    {
        super(applicationFrame, resourceFile, repositoryRootClass);
    }

    protected String getFilename()
    {
        // A null file name falls back to the default rules path. Any other value is returned as
        // given.
        if (null == super.getFilename())
            return "basics/rules.xml";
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
        RuleRegistry registry = RuleRegistry.loadRulesFromResource(getFilename(), getLoadClass());

        // postCreate receives the registry before the frame stores it, so an override sees the
        // registry while the frame still holds its earlier one. The frame must be a
        // SwingApplicationFrame for the cast that follows.
        postCreate(registry);

        ((SwingApplicationFrame) getApplicationFrame()).setRuleRegistry(registry);

        return 1;
    }
}
