package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.swing.JPopupMenuSource;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.repository.ActionRepositoryItem;
import com.fensanix.gui.swing.repository.RepositoryItemPanel;
import com.fensanix.skeleton.commands.LayoutCommand;
import com.fensanix.skeleton.container.swing.SwingLayoutToolsContainer;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;

/**
 * Builds the layout tools slide panel and adds it to the frame's layout tools container.
 * Subclasses supply items, titles and the popup menu through the protected hooks.
 */
public class LayoutToolsLaunchTask extends AbstractLaunchTask
{
    public LayoutToolsLaunchTask(final ApplicationFrame applicationFrame)
    {
        super(applicationFrame, "launchTask.name.layoutTools");
    }

    public void postCreate(final Object slidePanel)
    {
    }

    /**
     * Null adds no item slides. Otherwise each inner array becomes one RepositoryItemPanel slide.
     * This gives one slide with a LayoutCommand item for each named node and edge layout of the
     * default layout controller.
     */
    protected ActionRepositoryItem[][] getRepositoryItems()
    {
        final GraphLayoutController controller = (GraphLayoutController)
            ((GraphApplication) getApplicationFrame().getApplication()).getDefaultLayoutController();
        final List names = new ArrayList(controller.getNodeLayoutNames());
        names.addAll(controller.getEdgeLayoutNames());
        final ActionRepositoryItem[] items = new ActionRepositoryItem[names.size()];
        // The actions ask the command only when clicked: asking it now would build the MDI
        // component before the frame's containers exist.
        for (int i = 0; i < items.length; i++)
        {
            final LayoutCommand command = new LayoutCommand(getApplicationFrame(), "LayoutCommand." + names.get(i),
                (String) names.get(i), i < controller.getNodeLayoutNames().size());
            items[i] = new ActionRepositoryItem(new AbstractAction(getApplicationFrame().getUIManager().getText(command.getId())) {
                public void actionPerformed(final ActionEvent e) {
                    if (command.isEnabled())
                        command.perform(e);
                }
            }) {};
        }
        return new ActionRepositoryItem[][] {items};
    }

    /**
     * Titles match the item arrays by index, so there must be at least as many titles as item
     * arrays when items are given.
     */
    protected String[] getSlideTitleIDs()
    {
        return new String[] {"17600"};
    }

    public final int run() throws Exception
    {
        final SwingLayoutToolsContainer container =
            (SwingLayoutToolsContainer) getApplicationFrame().
                getLayoutToolsContainer();
        // Without a layout tools container nothing is built, and 3 is returned instead of 1.
        if (container == null)
            return 3;

        //Fill the slide panel
        final SlidePanel outerPanel =
            new SlidePanel(getApplicationFrame().getUIManager());
        // The inner panel is nested in the outer one and later added as its only slide.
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

            titles = getSlideTitleIDs();

            //Add some slides
            for (int i = 0; i < panels.length; i++)
                slidePanel.addSlideComponent(titles[i], panels[i]);
        }

        slidePanel.installEvList();
        outerPanel.getSlide(outerPanel.addSlideComponent("17600",
                slidePanel, container.getContainerAction(),
                getPopupMenuSource(), true, 20, 30))
            .setInternatSlideIsValidateRootReturnedValue(false);
        outerPanel.installEvList();

        // postCreate sees the finished outer panel before it is added to the container.
        postCreate(outerPanel);

        container.add(outerPanel);

        return 1;
    }

    protected JPopupMenuSource getPopupMenuSource()
    {
        return null;
    }
}
