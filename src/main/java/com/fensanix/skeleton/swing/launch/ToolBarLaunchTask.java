/*
 * Fills the frame's first toolbar with command buttons and toggle buttons in fixed groups
 * separated by separators, plus a zoom combo box from the base class. Commands are taken from the
 * frame's command registry by id, and icons are loaded relative to GUIResource. Column toggle
 * buttons appear only when the frame has a layout controller and the MDI style is not 1. JavaHelp
 * is probed by reflection: if it is present the toolbar gets a help id, and if not both help
 * commands are disabled. The toolbar is kept in a field and handed to postCreate before its event
 * listeners are installed.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.BaseCommand;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.SwingToolBar;
import com.fensanix.resource.GUIResource;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * Launch task which fills the main toolbar.
 */
public class ToolBarLaunchTask extends AbstractToolBarLaunchTask {
    
    public ToolBarLaunchTask(ApplicationFrame aApplicationFrame) {
        super(aApplicationFrame, "launchTask.name.toolbar");
    }

    public void postCreate(Object aObj) {
    }
    
    public final int run() throws Exception {
        // With no toolbars the task returns 1 at once, so postCreate is not called and no
        // listeners are installed.
        if (getApplicationFrame().getToolBars() == null ||
        		getApplicationFrame().getToolBars().length == 0) {
        	return 1;
        }
        // Only the first toolbar is filled; any further toolbars are left untouched.
        toolBar = (SwingToolBar) getApplicationFrame().getToolBars()[0];
        addToToolBar("23001", "icons/menu/new.png", GUIResource.class);
        toolBar.addSeparator();
        addToToolBar("23003", "icons/menu/open.png", GUIResource.class);
        addToToolBar("23004", "icons/menu/close.png", GUIResource.class);
        addToToolBar("23005", "icons/menu/save.png", GUIResource.class);
        toolBar.addSeparator();
        addToToolBar("23101", "icons/menu/undo.png", GUIResource.class);
        addToToolBar("23102", "icons/menu/redo.png", GUIResource.class);
        toolBar.addSeparator();
        addToToolBar("23103", "icons/menu/cut.png", GUIResource.class);
        addToToolBar("23104", "icons/menu/copy.png", GUIResource.class);
        addToToolBar("23105", "icons/menu/paste.png", GUIResource.class);
        addToToolBar("23106", "icons/menu/delete.png", GUIResource.class);
        toolBar.addSeparator();
        addToToolBar("23111", "icons/menu/group.png", GUIResource.class);
        addToToolBar("23112", "icons/menu/ungroup.png", GUIResource.class);
        toolBar.addSeparator();
        addToToolBar("23219", "icons/menu/zoomIn.png", GUIResource.class);
        addToToolBar("23220", "icons/menu/zoomOut.png", GUIResource.class);
        addZoomCombo(toolBar);
        addToToolBar("23224", "icons/menu/zoomToFit.png",
                GUIResource.class);
        // These entries call SwingUtil directly with the command fetched from the registry, the
        // last two as toggle buttons. The registry is keyed by both numeric ids and "Command."
        // names.
        SwingUtil.addToToolBar(getApplicationFrame().getUIManager(), toolBar, getApplicationFrame().getCommandRegistry().get("23221"), "icons/menu/zoom11.png",
                GUIResource.class);
        SwingUtil.addToToolBarToggleButton(getApplicationFrame().getUIManager(), toolBar, getApplicationFrame().getCommandRegistry().get("Command.ZoomRectangle"), "icons/menu/zoomRectangle.png",
                GUIResource.class);
        SwingUtil.addToToolBarToggleButton(getApplicationFrame().getUIManager(), toolBar, getApplicationFrame().getCommandRegistry().get("Command.ToggleEdgeCreation"), "icons/menu/connect.png",
                GUIResource.class);
        
        toolBar.addSeparator();
        addToToolBar("23531", "icons/menu/properties.png",
                GUIResource.class);
            
        // The cast requires a SwingApplicationFrame. The separator and both column toggles are
        // skipped when there is no layout controller or the MDI style is 1.
        if( ((SwingApplicationFrame)getApplicationFrame()).getFrameLayoutController() != null && LNFConfiguration.getInstance().getMDIStyle() != 1){
            toolBar.addSeparator();
            
            // Each column toggle is added only if its command is registered, and it gets a second
            // icon for the toggled state.
            if( null != getApplicationFrame().getCommandRegistry().get("Command.ToggleLeftColumn"))
                SwingUtil.addToToolBarToggleButton(getApplicationFrame().getUIManager(), toolBar, getApplicationFrame().getCommandRegistry().get("Command.ToggleLeftColumn"), "icons/menu/toggleLeftColumn.gif", "icons/menu/toggleLeftColumnToggled.gif",
                        GUIResource.class);
            
            if( null != getApplicationFrame().getCommandRegistry().get("Command.ToggleRightColumn"))
                SwingUtil.addToToolBarToggleButton(getApplicationFrame().getUIManager(), toolBar, getApplicationFrame().getCommandRegistry().get("Command.ToggleRightColumn"), "icons/menu/toggleRightColumn.gif", "icons/menu/toggleRightColumnToggled.gif",
                        GUIResource.class);
        }
        
        toolBar.addSeparator();
        // The context help button is added before JavaHelp availability is known. When JavaHelp is
        // missing, its command is disabled below rather than the button being removed.
        addToToolBar("menu.help.context", "icons/menu/help.png",
                GUIResource.class);

        // register the context help id if JavaHelp is available, otherwise disable the help commands
        try {
        	// Loading by name keeps JavaHelp optional: only ClassNotFoundException switches to the
        	// fallback, while any other reflection failure propagates out of run.
        	Class clazz = Class.forName("javax.help.CSH");
        	Method method = clazz.getMethod("setHelpIDString", Component.class, String.class);
        	// setHelpIDString is static, so Method.invoke ignores the clazz target, and the
        	// toolbar is tagged with the help id "toolbar".
        	method.invoke(clazz, new Object[] {toolBar, "toolbar"});
        } catch (ClassNotFoundException cnfe) {
        	// Each help command is null-checked because either may be absent from the registry.
        	BaseCommand command = getApplicationFrame().getCommandRegistry().get("menu.help.main");
        	if (command != null) {
        		command.setEnabled(false);
        	}
        	
        	command = getApplicationFrame().getCommandRegistry().get("menu.help.context");
        	if (command != null) {
        		command.setEnabled(false);
        	}
        }

        // postCreate runs before installEvList, so anything a subclass adds to the toolbar there
        // is in place when listeners are installed.
        postCreate(toolBar);
        toolBar.installEvList();
        
        return 1;
    }
    
    /**
     * Set at the start of run and used for the rest of it; stays null when the frame has no
     * toolbars.
     */
    private SwingToolBar toolBar;
}
