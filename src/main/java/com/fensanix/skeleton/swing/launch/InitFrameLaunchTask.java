/*
 * Builds the main window's contents during launch: it installs the frame's menu bar, puts the MDI
 * component in the center of the content pane and the status bar at the south, then loads a stored
 * dock layout through postCreate. When the configured MDI style is 1, the MDI component is handled
 * as a DockMDIComponent. Each non-null container from getDockConfigs, and each extra custom
 * container of the frame, is registered as a dock view, shown, and given a Tools menu item that
 * brings it back. Commands that reset, reload or manage windows are added below those items.
 * loadViewConfig reads a Base64-encoded XML view configuration from the preferences, applies it to
 * the dock view and restores the editor tabs that were open before; both startup and the reload
 * command use it.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.util.Base64;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.gui.component.MenuBar;
import com.fensanix.gui.component.StatusBar;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.dock.core.TabEntry;
import com.fensanix.gui.swing.dock.core.WindowListDialog;
import com.fensanix.gui.swing.dock.util.XMLDeserializer;
import com.fensanix.gui.swing.document.DockMDIComponent;
import com.fensanix.gui.swing.document.SwingMDIComponent;
import com.fensanix.resource.GUIResource;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

public class InitFrameLaunchTask extends AbstractLaunchTask
{
    public InitFrameLaunchTask(final ApplicationFrame applicationFrame)
    {
        super(applicationFrame, "launchTask.name.initFrame");
    }

    /**
     * The order matters: dock views and layout 0 are set up before postCreate applies any stored
     * configuration, so a saved layout overrides the default. The method returns 1 on every path
     * that does not throw.
     */
    public final int run() throws Exception
    {
        // The frame must be a SwingApplicationFrame, or this cast throws ClassCastException before
        // anything is installed.
        final SwingApplicationFrame af = (SwingApplicationFrame) getApplicationFrame();

        final MenuBar mb = af.getMenuBar();
        if (mb != null)
        {
            // The MenuBar implementation must also be a JMenuBar for this cast to succeed.
            af.getRootPane().setJMenuBar((JMenuBar) mb);
        }

        final MDIComponent mdiComponent=af.getMDIComponent();
        if(mdiComponent!=null)
        {
            final int mdiStyle= LNFConfiguration.getInstance().getMDIStyle();
            // Any style other than 1 skips all dock setup and only adds the frame's MDI component
            // container at the center.
            if (mdiStyle == 1)
            {
                // The MDI component must be both a SwingMDIComponent (for its JComponent) and a
                // DockMDIComponent (next line), or one of the casts fails.
                af.getRootPane().getContentPane().add(((SwingMDIComponent) mdiComponent).getJComponent(),BorderLayout.CENTER);

                final DockMDIComponent dockComponent=(DockMDIComponent) mdiComponent;
                // Every view item and command built below goes into this one Tools menu, in the
                // order it is added.
                final SwingMenu menuTools=dockComponent.getMenuTool().getToolsMenu();

                final DockContainerViewConfig[] cvConfigs=getDockConfigs();

                // Views whose container the frame does not supply are dropped, so they get no menu
                // item and no dock entry. For example, if getNavigatorContainer returns null, only
                // four views remain.
                final ArrayList list=new ArrayList();
                for (int i = 0; i < cvConfigs.length; i++)
                {
                    final DockContainerViewConfig cvConfig=cvConfigs[i];
                    if(cvConfig.getContainer()!=null)list.add(cvConfig);
                }
                final DockContainerViewConfig[] validCVConfigs=(DockContainerViewConfig[]) list.toArray(new DockContainerViewConfig[0]);

                // This separator sets the view items apart from whatever the Tools menu already
                // holds.
                menuTools.addSeparator();
                
                for (int i = 0; i < validCVConfigs.length; i++)
                {
                    final DockContainerViewConfig cvConfig=validCVConfigs[i];
                    final String entrytag=cvConfig.getEntrytag();
                    final String[] tabPaneTags=cvConfig.getTabPaneTags();
                    final Container container=cvConfig.getContainer();
                    final Icon icon=cvConfig.getIcon();

                    // The action stores the captured loop values in its own fields, so each menu
                    // item reopens its own view. recoverView is called with false, whereas the
                    // initial showContainerView below uses true.
                    final JMenuItem menuItem=new JMenuItem(new AbstractAction()
                    {
                        private final DockMDIComponent targetComponent;
                        private final String entryTag;
                        private final String[] tabPaneTagsCopy;
                        private final InitFrameLaunchTask outerTask;

                        {
                            this.outerTask = InitFrameLaunchTask.this;
                            this.targetComponent=dockComponent;
                            this.entryTag=entrytag;
                            this.tabPaneTagsCopy=tabPaneTags;
                        }

                        public void actionPerformed(ActionEvent e)
                        {
                            targetComponent.recoverView(entryTag,tabPaneTagsCopy,false);
                        }
                    });
                    if(icon!=null)menuItem.setIcon(icon);
                    // The item text comes from the container's getName, not from the config's
                    // display name.
                    menuItem.setText(container.getName());
                    menuTools.add(menuItem);

                    // The view is registered with its menu item before it is shown, so the dock
                    // component knows the item when the view first appears.
                    dockComponent.registerContainerView(entrytag,container,icon,menuItem);
                    dockComponent.showContainerView(entrytag,tabPaneTags,true);
                }

                // Custom containers are added after the standard views and only when the frame
                // provides an array.
                if(af.getCustomContainers()!=null)
                {
                    // This set holds the containers already shown as standard views, so a custom
                    // container that repeats one of them is skipped rather than docked twice.
                    final HashSet shownContainers=new HashSet();
                    for (int i = 0; i < validCVConfigs.length; i++) shownContainers.add(validCVConfigs[i].getContainer());

                    final Container[] customConts=af.getCustomContainers();
                    for (int i = 0; i < customConts.length; i++)
                    {
                        final Container cont=customConts[i];
                        // Null entries are skipped as well, but the index keeps counting.
                        if((cont==null)||(shownContainers.contains(cont))) continue;

                        // The tag uses the array index, so tags stay distinct even when entries
                        // are skipped. For example, with entries 0 and 2 valid and entry 1 null,
                        // the tags are cv_custom0 and cv_custom2.
                        final String viewTag="cv_custom"+i;
                        final String[] viewTabTags=new String[]{"side3","side1"};
                        // Every custom view gets the same fixed icon and the tab pane tags side3
                        // then side1.
                        final Icon icon=new ImageIcon(GUIResource.class.getResource("icons/dock/windows/info.gif"));

                        final JMenuItem menuItem=new JMenuItem(new AbstractAction()
                        {
                            private final DockMDIComponent targetComponent;
                            private final String entryTag;
                            private final String[] tabPaneTagsCopy;
                            private final InitFrameLaunchTask outerTask;

                            {
                                this.outerTask = InitFrameLaunchTask.this;
                                this.targetComponent=dockComponent;
                                this.entryTag=viewTag;
                                this.tabPaneTagsCopy=viewTabTags;
                            }

                            public void actionPerformed(ActionEvent e)
                            {
                                targetComponent.recoverView(entryTag,tabPaneTagsCopy,false);
                            }
                        });
                        if(icon!=null)menuItem.setIcon(icon);
                        menuItem.setText(cont.getName());
                        menuTools.add(menuItem);

                        dockComponent.registerContainerView(viewTag,cont,icon,menuItem);
                        dockComponent.showContainerView(viewTag,viewTabTags,true);
                    }
                }

                dockComponent.killEmptyWindows();

                menuTools.addSeparator();

                // Two reset commands are built, one for layout index 0 and one for index 1, each
                // with its own message key.
                for(int i=0; i<2; i++)
                {
                    // A final copy of the loop counter is needed so the anonymous command can
                    // capture it. Each command then keeps its own index.
                    final int index=i;

                    final String commandKey=index==0?"msg.dockgui.reset_screen_layout_0":"msg.dockgui.reset_screen_layout_1";

                    final BaseCommand command=new BaseCommand(getApplicationFrame().getCommandRegistry(),commandKey)
                    {
                        private final DockMDIComponent targetComponent;
                        private final int layoutIndex;
                        private final InitFrameLaunchTask outerTask;

                        {
                            this.outerTask = InitFrameLaunchTask.this;
                            this.targetComponent=dockComponent;
                            this.layoutIndex=index;
                        }

                        public void perform(final Object arg0)
                        {
                            final boolean okPressed= SwingUtil.showConfirmDialog(targetComponent,
                                                                                 outerTask.getApplicationFrame().getUIManager().getText("msg.dockgui.confirm.reset"),
                                                                                 outerTask.getApplicationFrame().getUIManager().getText("msg.dockgui.confirm.title"),
                                                                                 outerTask.getApplicationFrame().getUIManager());

                            // The layout is reset only when the user confirms; cancelling leaves
                            // the view as it is.
                            if(okPressed)targetComponent.resetScreenLayout(layoutIndex);
                        }
                    };

                    // The command is registered under its key through the frame's UI map and UI
                    // manager, which supply how it appears in the menu.
                    SwingUtil.addToMenu(menuTools,getApplicationFrame().getUiMap(),commandKey,command,getApplicationFrame().getUIManager());
                }

                final String commandKey="msg.dockgui.reload_screen_layout";

                final BaseCommand command=new BaseCommand(getApplicationFrame().getCommandRegistry(),commandKey)
                {
                    private final DockMDIComponent targetComponent;
                    private final InitFrameLaunchTask outerTask;

                    {
                        this.outerTask = InitFrameLaunchTask.this;
                        this.targetComponent=dockComponent;
                    }

                    public void perform(final Object arg0)
                    {
                        final boolean okPressed= SwingUtil.showConfirmDialog(targetComponent,
                                                                             outerTask.getApplicationFrame().getUIManager().getText("msg.dockgui.confirm.reload"),
                                                                             outerTask.getApplicationFrame().getUIManager().getText("msg.dockgui.confirm.title"),
                                                                             outerTask.getApplicationFrame().getUIManager());

                        // On confirmation the stored preferences configuration is read and applied
                        // again through loadViewConfig, the same path used at startup.
                        if(okPressed)outerTask.loadViewConfig();
                    }
                };

                SwingUtil.addToMenu(menuTools,getApplicationFrame().getUiMap(),commandKey,command,getApplicationFrame().getUIManager());

                menuTools.addSeparator();
                
                final String manageWindowsKey="msg.dockgui.manage_windows";

                final BaseCommand manageWindowsCommand=new BaseCommand(getApplicationFrame().getCommandRegistry(),manageWindowsKey)
                {
                    // The show-all choice lives in the command instance, so it persists between
                    // openings of the dialog for as long as the command exists.
                    boolean recentShowAll;

                    private final DockMDIComponent targetComponent;
                    private final InitFrameLaunchTask outerTask;

                    {
                        this.outerTask = InitFrameLaunchTask.this;
                        this.targetComponent=dockComponent;
                        this.recentShowAll=false;
                    }

                    public void perform(Object arg0)
                    {
                        // The dialog's owner is the nearest Frame above the dock component.
                        final Frame frame=(Frame) SwingUtilities.getAncestorOfClass(Frame.class,targetComponent);
                        final WindowListDialog dialog=new WindowListDialog(frame,targetComponent.getView(),recentShowAll);
                        dialog.setVisible(true);

                        // Whatever isShowAll reports when setVisible returns is stored and passed
                        // to the next dialog.
                        recentShowAll=dialog.isShowAll();
                    }
                };
                SwingUtil.addToMenu(menuTools,getApplicationFrame().getUiMap(),manageWindowsKey,manageWindowsCommand,getApplicationFrame().getUIManager());
                
                // postInit runs once all views and menu items exist. Layout 0 is then applied as
                // the starting arrangement, which postCreate may replace with a stored one.
                dockComponent.getView().postInit();
                dockComponent.resetScreenLayout(0);
            }
            else af.getRootPane().getContentPane().add(af.getMdiComponentContainer(),BorderLayout.CENTER);
        }

        final StatusBar sb = af.getStatusBar();
        // The status bar must be an AWT Component for this cast. It goes to the south of the
        // content pane whatever the MDI style.
        if (sb != null)
            af.getRootPane().getContentPane().add((Component) sb,BorderLayout.SOUTH);

        postCreate(af);

        return 1;
    }

    /**
     * The default postCreate ignores its argument and loads the stored view configuration.
     * Subclasses may override it to do more after the frame is built.
     */
    public void postCreate(final Object applicationFrame)
    {
        loadViewConfig();
    }

    /**
     * Each call builds a new array with new icons. Each entry pairs an entry tag and two tab pane
     * tags with one of the frame's containers, which may be null (run filters those out). The
     * layout view passes side1 as both of its tags.
     */
    public DockContainerViewConfig[] getDockConfigs()
    {
        final ApplicationFrame af=getApplicationFrame();
        return new DockContainerViewConfig[]
               {
                   new DockContainerViewConfig("cv_layout","side1","side1",af.getLayoutToolsContainer(),
                           new ImageIcon(GUIResource.class.getResource("icons/dock/windows/layout.gif")),
                           "Layout Tools"
                   ),
                   new DockContainerViewConfig("cv_reposi","side0","side0",af.getRepositoryContainer(),
                           new ImageIcon(GUIResource.class.getResource("icons/dock/windows/shapes.gif")),
                           "Repository"
                   ),
                   new DockContainerViewConfig("cv_attrib","side2","side0",af.getAttributeEditorContainer(),
                           new ImageIcon(GUIResource.class.getResource("icons/dock/windows/properties.gif")),
                           "Attributes"
                   ),
                   new DockContainerViewConfig("cv_outlin","side2","side1",af.getOutlinerContainer(),
                           new ImageIcon(GUIResource.class.getResource("icons/dock/windows/tree.gif")),
                           "Outline"
                   ),
                   new DockContainerViewConfig("cv_naviga","side4","side1",af.getNavigatorContainer(),
                           new ImageIcon(GUIResource.class.getResource("icons/dock/windows/navigator.gif")),
                           "Navigator"
                   )
               };
    }

    public void loadViewConfig()
    {
        final int mdiStyle=LNFConfiguration.getInstance().getMDIStyle();
        // Outside MDI style 1 there is no dock view to configure, so nothing is read.
        if(mdiStyle!=1) return;

        // This cast relies on style 1 meaning that run has installed a DockMDIComponent.
        final DockMDIComponent mdiComponent=((DockMDIComponent) getApplicationFrame().getMDIComponent());
        final Preferences prefs=getApplicationFrame().getPreferences();
        if(prefs!=null)
        {
            // A missing key yields the empty default, so a first start with no saved layout skips
            // all the steps below.
            final String base64str=prefs.get("prefs.dockgui.viewconfig","");
            if((base64str!=null)&&(base64str.length()!=0))
            {
                final byte[] bs=Base64.decode(base64str);
                final ByteArrayInputStream bais=new ByteArrayInputStream(bs);
                try
                {
                    // The editor entries are collected before applyViewConfig changes the view, so
                    // restoreEditors later receives them as they were before the load.
                    final TabEntry[] allEditorEntries=mdiComponent.getView().getAllTabEntriesEqualTo(DockMDIComponent.EDITOR_TAG);
                    try
                    {
                        final XMLDeserializer deserializer=new XMLDeserializer();
                        BufferedInputStream bin=null;
                        try
                        {
                            bin=new BufferedInputStream(bais);
                            deserializer.process(bin);
                            // If the deserialized result is not a ViewConfig, the cast throws
                            // ClassCastException, which the outer RuntimeException handler
                            // absorbs.
                            final DockMDIComponent.ViewConfig viewConfig=(DockMDIComponent.ViewConfig) deserializer.getResult();
                            mdiComponent.applyViewConfig(mdiComponent.getView(),viewConfig);
                            // postReset is put off until the frame is shown, or runs at once when
                            // it shows already (a reload). The listener removes itself, so it runs
                            // once per load.
                            final ComponentAdapter showListener=new ComponentAdapter()
                            {
                                private final DockMDIComponent dockComponent;
                                private final InitFrameLaunchTask outerTask;

                                {
                                    this.outerTask = InitFrameLaunchTask.this;
                                    this.dockComponent=mdiComponent;
                                }

                                public void componentShown(ComponentEvent e)
                                {
                                    final Frame frameInternal=(Frame) outerTask.getApplicationFrame().getFrame();
                                    frameInternal.removeComponentListener(this);
                                    dockComponent.postReset();
                                }
                            };

                            // At startup the frame is usually not yet visible, so postReset waits
                            // for the listener. After a reload from the menu it runs at once.
                            final Frame frameInternal=(Frame) getApplicationFrame().getFrame();
                            if(frameInternal.isVisible()) mdiComponent.postReset();
                            else frameInternal.addComponentListener(showListener);
                        }
                        finally
                        {
                            // A failure to close the buffered stream is only printed to standard
                            // error and does not stop the load.
                            if (bin != null)
                                try
                                {bin.close();}
                                catch (IOException ioe)
                                {System.err.println("xml-deserialization: "+ioe.getMessage());}
                        }
                    }
                    finally
                    {
                        if(bais!=null)
                            try
                            {bais.close();}
                            catch (IOException ioe)
                            {}
                    }

                    // These two steps run only when every earlier step completed without a
                    // RuntimeException. A failed load leaves the editors and postInit untouched.
                    mdiComponent.restoreEditors(allEditorEntries);
                    mdiComponent.getView().postInit();
                }
                catch (RuntimeException e)
                {
                    // an unreadable stored layout is ignored
                }
            }
        }
    }

    /**
     * Describes one dock view: its entry tag, one or two tab pane tags in order, its container,
     * its icon and a display name.
     */
    public static final class DockContainerViewConfig
    {
        private final String entrytag;
        private final ArrayList tabPaneTags;
        private final Container container;
        private final Icon icon;
        private final String displayName;

        public DockContainerViewConfig(final String entrytag,final String tabPaneTag,
                                       final Container container,final Icon icon,final String displayName)
        {
            this.tabPaneTags=new ArrayList();

            this.entrytag=entrytag;
            this.tabPaneTags.add(tabPaneTag);
            this.container=container;
            this.icon=icon;
            this.displayName=displayName;
        }

        public DockContainerViewConfig(final String entrytag,final String tabPaneTag0,final String tabPaneTag1,
                                       final Container container,final Icon icon,final String displayName)
        {
            this.tabPaneTags=new ArrayList();

            this.entrytag=entrytag;
            // The two tags are stored in the order given, including duplicates, as in the layout
            // view's side1, side1.
            this.tabPaneTags.addAll(Arrays.asList(new String[]{tabPaneTag0,tabPaneTag1}));
            this.container=container;
            this.icon=icon;
            this.displayName=displayName;
        }

        public final Container getContainer()
        {return container;}

        public final String getDisplayname()
        {return displayName;}

        public final String getEntrytag()
        {return entrytag;}

        public final Icon getIcon()
        {return icon;}

        /**
         * A new array is built on every call, so callers cannot change the stored tag list through
         * the result.
         */
        public final String[] getTabPaneTags()
        {return (String[]) tabPaneTags.toArray(new String[tabPaneTags.size()]);}
    }
}
