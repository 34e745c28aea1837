/*
 * Fills the layout tools container with a nested slide panel during launch. An inner slide panel
 * gets one RepositoryItemPanel per group from getRepositoryItems, titled by getSlideTitleIDs. The
 * inner panel is then added as one slide of an outer panel, together with the container's action
 * and the popup source from getPopupMenuSource. By default all three hooks return null, so the
 * inner panel stays empty unless a subclass supplies items.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.swing.JPopupMenuSource;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.repository.ActionRepositoryItem;
import com.fensanix.gui.swing.repository.RepositoryItemPanel;
import com.fensanix.skeleton.container.swing.SwingLayoutToolsContainer;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

public class LayoutToolsLaunchTask extends AbstractLaunchTask
{
    public LayoutToolsLaunchTask(final ApplicationFrame applicationFrame)
    {
        super(applicationFrame, "launchTask.name.layoutTools");
    }

    public void postCreate(final Object slidePanel)
    {
    }

    protected ActionRepositoryItem[][] getRepositoryItems()
    {
        return null;
    }

    protected String[] getSlideTitleIDs()
    {
        return null;
    }

    public final int run() throws Exception
    {
        final SwingLayoutToolsContainer container =
            (SwingLayoutToolsContainer) getApplicationFrame().
                getLayoutToolsContainer();
        // With no layout tools container, nothing is built and 3 is returned instead of 1.
        if (container == null)
            return 3;

        //Fill the slide panel
        final SlidePanel outerPanel =
            new SlidePanel(getApplicationFrame().getUIManager());
        // The inner panel is created with the outer one as its second argument and is later added
        // to it as one slide.
        final SlidePanel slidePanel =
            new SlidePanel(getApplicationFrame().getUIManager(), outerPanel);

        final ActionRepositoryItem[][] items = getRepositoryItems();
        String[] titles;
        if (items != null)
        {
            final RepositoryItemPanel[] panels =
                new RepositoryItemPanel[items.length];
            for (int i = 0; i < items.length; i++)
            {
                panels[i] = new RepositoryItemPanel(1, 1);
                panels[i].setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

                for (int j = 0; j < items[i].length; j++)
                    panels[i].addRepositoryItem(items[i][j]);

                panels[i].setUIManager(getApplicationFrame().getUIManager());
            }

            // Titles are indexed by group, so getSlideTitleIDs must return at least as many IDs as
            // getRepositoryItems returns groups. A null or shorter array throws during the loop
            // below.
            titles = getSlideTitleIDs();

            //Add some slides
            for (int i = 0; i < panels.length; i++)
                slidePanel.addSlideComponent(titles[i], panels[i]);
        }

        // The event list of each panel is installed only after its slides are added: the inner
        // panel's here, the outer panel's after the inner one has been added to it.
        slidePanel.installEvList();
        // addSlideComponent returns the new slide's index, which getSlide uses at once to reach
        // that slide and set its flag to false.
        outerPanel.getSlide(outerPanel.addSlideComponent("17600",
                slidePanel, container.getContainerAction(),
                getPopupMenuSource(), true, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED))
            .setInternatSlideIsValidateRootReturnedValue(false);
        outerPanel.installEvList();

        // The postCreate hook sees the finished outer panel before it is added to the container.
        postCreate(outerPanel);

        container.add(outerPanel);

        return 1;
    }

    protected JPopupMenuSource getPopupMenuSource()
    {
        return null;
    }
}
