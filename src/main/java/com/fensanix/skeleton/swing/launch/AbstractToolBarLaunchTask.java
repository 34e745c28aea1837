/*
 * Places command buttons, toggle buttons, separators and a zoom combo box on the application
 * frame's toolbars, and removes them again. Most addToToolBar overloads take the frame's first
 * toolbar and look the named command up in the command registry. They then pass both to the final
 * addToToolBar, which has the SwingCommandRegistry build the button and stores "DefaultIcon" and
 * "FensanixIcon" values on the button's Action. The toggle-button variants store the same two
 * keys, holding icon pairs. Removal matches buttons by their Action's Action.DEFAULT value and
 * then collapses adjacent separators, while the zoom combo runs zoom commands or applies typed
 * percentages to the active graph document.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.BaseCommand;
import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.SwingToolBar;
import com.fensanix.gui.swing.control.ZoomComboBox;
import com.fensanix.gui.swing.icon.Icon;
import com.fensanix.skeleton.Skeleton;
import com.fensanix.skeleton.commands.ZoomGraphCommand;
import com.fensanix.skeleton.container.swing.SwingNavigatorContainer;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * Class fixes the swing ToolBar problem w/ separators and additional commands.
 * 
 * - removal of doubled separators on removal of commands
 */
public abstract class AbstractToolBarLaunchTask extends AbstractLaunchTask {

    /**
     * Default constructor.
     * 
     * @param applicationFrame
     *            application frame
     */
    public AbstractToolBarLaunchTask(final ApplicationFrame applicationFrame
    ) {
        // No resource key is passed, so the inherited getName() throws an
        // UnsupportedMethodException unless a subclass overrides it.
        super(applicationFrame);
    }

    /**
     * Default constructor.
     * 
     * @param applicationFrame
     *            application frame
     * @param resourceKey
     *                default text key
     */
    public AbstractToolBarLaunchTask(final ApplicationFrame applicationFrame,
            final String resourceKey) {
        // With a non-null key, getName() returns the UIManager text for that key.
        super(applicationFrame, resourceKey);
    }

    /**
     * Every overload that starts from a command name and has no toolbar argument uses
     * getToolBars()[0]. An empty toolbar array throws, and a first toolbar that is not a
     * SwingToolBar fails the cast. Index -1 appends the button at the end.
     */
    protected void addToToolBar(String commandName, String oid, String text) {
        SwingToolBar toolbar = (SwingToolBar) getApplicationFrame()
                .getToolBars()[0];
        // The Skeleton class serves as the class that icon resources are resolved against when the
        // caller gives none.
        addToToolBar(toolbar, getApplicationFrame()
                .getCommandRegistry().get(commandName), oid, text, -1, Skeleton.class);
    }

    protected void addToToolBar(String commandName, String oid) {
        // The oid is reused as the text, so a single key serves both.
        addToToolBar(commandName, oid, oid);
    }

    protected void addToToolBar(String commandName, String oid, int index) {
        // Same first-toolbar lookup as the other overloads, but inserts at the given index instead
        // of appending.
        SwingToolBar toolbar = (SwingToolBar) getApplicationFrame()
                .getToolBars()[0];
        addToToolBar(toolbar, getApplicationFrame()
                .getCommandRegistry().get(commandName), oid, oid, index, Skeleton.class);
    }

    /**
     * 
     * @param commandName
     *            the name of the command
     * @param oid
     *            the key passed on to the command registry for the button
     * @param index
     *            the index to add the button to
     * @param text
     *            the resource key of the default icon
     *        
     */
    protected void addToToolBar(String commandName, String oid, int index,
            String text) {
        // Index variant that keeps text and oid separate.
        SwingToolBar toolbar = (SwingToolBar) getApplicationFrame()
                .getToolBars()[0];
        addToToolBar(toolbar, getApplicationFrame()
                .getCommandRegistry().get(commandName), oid, text, index, Skeleton.class);
    }

    /**
     * Adds a command button to the first toolbar; the icon is loaded
     * relative to the given class.
     *
     * @param commandName
     * @param oid
     * @param text
     * @param correctClass
     */
    protected void addToToolBar(String commandName, String oid, String text, Class correctClass) {
        // Appends at the end but resolves icon resources against the caller's class instead of
        // Skeleton.
        SwingToolBar toolbar = (SwingToolBar) getApplicationFrame()
                .getToolBars()[0];
        addToToolBar(toolbar, getApplicationFrame()
                .getCommandRegistry().get(commandName), oid, text, -1, correctClass);
    }

    protected void addToToolBar(String commandName, String oid, Class correctClass) {
        // Combines the caller's class with oid reused as text.
        SwingToolBar toolbar = (SwingToolBar) getApplicationFrame()
                .getToolBars()[0];
        addToToolBar(toolbar, getApplicationFrame()
                .getCommandRegistry().get(commandName), oid, oid, -1, correctClass);
    }

    /**
     * Add a command button to the toolbar.
     *
     * @param commandName tag of command to associate. Must have registered in command registry
     * @param correctClass classLoader for the icon.
     */
    protected void addToToolBar(String commandName, Class correctClass) {
        // Unlike most overloads, this one goes through SwingUtil rather than the registry-based
        // final addToToolBar, so no "DefaultIcon" or "FensanixIcon" values are put on the action.
        SwingToolBar toolbar = (SwingToolBar) getApplicationFrame()
                .getToolBars()[0];
        addToToolBar(toolbar, commandName, correctClass);
    }

    protected void addToToolBar(SwingToolBar toolbar, String commandName, Class correctClass) {
        BaseCommand command = getApplicationFrame().getCommandRegistry().get(commandName);
        // The title comes from the key "Icon.Command." plus the command name. Any exception from
        // the lookup is swallowed and leaves title null, so the button is still added.
        String title = null;
        try {
            title = getApplicationFrame().getUIManager().getText("Icon.Command." + commandName);
        } catch (Exception e) {
            // DO NOTHING
        }
        SwingUtil.addToToolBar(getApplicationFrame().getUIManager(), toolbar, command, title, correctClass);
    }

    protected void addToToolBar(String commandName, String oid,
            String text, int index, Class correctClass) {
        // Fullest name-based variant: it forwards both index and class unchanged.
        SwingToolBar toolbar = (SwingToolBar) getApplicationFrame()
                .getToolBars()[0];
        addToToolBar(toolbar, getApplicationFrame()
                .getCommandRegistry().get(commandName), oid, text, index, correctClass);
    }

    protected final JButton addToToolBar(SwingToolBar toolbar,
            BaseCommand command, String oid, String text) {

        // Appends at the end and resolves icons against Skeleton; here text and oid go into the
        // matching parameter slots.
        return addToToolBar(toolbar, command, text, oid, -1, Skeleton.class);
    }

    /**
     * 
     * @param toolbar
     *            the toolbar to add to
     * @param command
     *            the command to execute
     * @param oid
     *            the oid of title and icon
     * @param index
     *            the index to add to
     * @param text
     *            the buttons text
     *        
     */
    protected final JButton addToToolBar(SwingToolBar toolbar,
            BaseCommand command, String text, String oid, int index, Class correctClass) {

        // The registry creates the button and inserts it at index. A null result means nothing was
        // added, and the method then returns null without touching any Action.
        JButton result = ((SwingCommandRegistry) getApplicationFrame()
                .getCommandRegistry()).addToToolBar(toolbar, command, text,
                index, correctClass);
        if (result == null) {
            return null;
        }

        Action action = result.getAction();
        // "DefaultIcon" is stored only when an oid is given. "FensanixIcon" below is always
        // stored and records the small icon the registry assigned, which may be null.
        if (oid != null) {
            // The oid names an image resource found relative to correctClass; it is wrapped in an
            // Icon before being stored as "DefaultIcon".
            Image icon = SwingUtil.getResourceImage(oid, correctClass, result, false);
            Icon iIcon = new Icon(icon);
            action.putValue("DefaultIcon", iIcon);
        }
        Object icon = action.getValue(Action.SMALL_ICON);
        action.putValue("FensanixIcon", icon);
        return result;
    }

    /**
     * Shortcut method to add toggle button for command to toolbar at end.
     *
     * @param toolbar toolbar to add this to
     * @param commandName command tag of command to execute
     * @param correctClass classLoader or where icon rsc located
     * @return JToggleButton created and added to toolBar
     */
    protected final AbstractButton addToToolBarToggleButton(final SwingToolBar toolbar, final String commandName,
                                                            final Class correctClass) {
        // Both icon keys are looked up by a naming convention, "Icon.Command." and
        // "IconToggled.Command." plus the command name. A failed lookup leaves that key null.
        String oid = null;
        try {
            oid = getApplicationFrame().getUIManager().getText("Icon.Command." + commandName);
        } catch (Exception e) {
            // DO NOTHING
        }
        String onOid = null;
        try {
            onOid = getApplicationFrame().getUIManager().getText("IconToggled.Command." + commandName);
        } catch (Exception e) {
            // DO NOTHING
        }
        // The default icon keys are null, so only "FensanixIcon" is stored on the action.
        return addToToolBarToggleButton(toolbar, commandName, oid, onOid, null, null, correctClass);
    }

    /**
     * Add toggle button for a command to toolbar
     *
     * @param toolbar toolbar to add it to
     * @param commandName command tag
     * @param oid icon key
     * @param oidToggled icon key of the selected state
     * @param oidFensanix default icon key
     * @param oidFensanixToggled default icon key of the selected state
     * @param correctClass classLoader for icon rsc
     * @return JToggleButton created and added to toolBar
     */
    protected final AbstractButton addToToolBarToggleButton(final SwingToolBar toolbar, final String commandName,
            final String oid, final String oidToggled, final String oidFensanix, final String oidFensanixToggled,
            final Class correctClass) {
        // SwingUtil builds the toggle button from the normal and selected icon keys. A null result
        // is returned as is, and no Action values are set.
        JToggleButton buttonRslt = SwingUtil.addToToolBarToggleButton(getApplicationFrame().getUIManager(), toolbar,
                getApplicationFrame().getCommandRegistry().get(commandName), oid, oidToggled, correctClass);
        if (null != buttonRslt) {
            javax.swing.Icon[] fensanixIcons;
            javax.swing.Icon normalIcon = null;
            // Each default icon is created only when its key is given, so either one may stay
            // null.
            if (null != oidFensanix) {
                normalIcon = getApplicationFrame().getUIManager().createIcon(correctClass, oidFensanix);
            }
            javax.swing.Icon toggledIcon = null;
            if (null != oidFensanixToggled) {
                toggledIcon = getApplicationFrame().getUIManager()
                    .createIcon(correctClass, oidFensanixToggled);
            }
            Action action = buttonRslt.getAction();
            // "DefaultIcon" is written only if at least one default icon exists, always as a
            // two-element array of normal then toggled. Example: oidFensanix "a" and
            // oidFensanixToggled null give {iconA, null}.
            if ((null != normalIcon) || (null != toggledIcon)) {
                javax.swing.Icon[] icons = new javax.swing.Icon[] { normalIcon, toggledIcon };
                action.putValue("DefaultIcon", icons);
            }
            // "FensanixIcon" records the button's initial normal and selected icons as a
            // two-element array, in the same order as "DefaultIcon".
            javax.swing.Icon smallIcon = (javax.swing.Icon) action.getValue(Action.SMALL_ICON);
            javax.swing.Icon selectedIcon = buttonRslt.getSelectedIcon();
            fensanixIcons = new javax.swing.Icon[] { smallIcon, selectedIcon };
            action.putValue("FensanixIcon", fensanixIcons);
        }
        return buttonRslt;
    }

    protected final void addToToolBarToggleButton(SwingToolBar toolbar, String commandName, String oid,
            String oidToggled, String oidFensanix, String oidFensanixToggled, int index, Class correctClass) {

        // Index-aware counterpart that uses the registry instead of SwingUtil and returns nothing
        // to the caller.
        JToggleButton result = ((SwingCommandRegistry) getApplicationFrame().getCommandRegistry())
                .addToToolBarToggleButton(toolbar, getApplicationFrame().getCommandRegistry()
                        .get(commandName), oid, oidToggled, index, correctClass);

        // Both default images are loaded from correctClass resources before the result is checked.
        ImageIcon defaultIcon = new ImageIcon(SwingUtil.getResourceImage(oidFensanix, correctClass, result, false));
        ImageIcon defaultToggledIcon = new ImageIcon(SwingUtil.getResourceImage(oidFensanixToggled, correctClass, result, false));

        if (null != result) {
            Action action = result.getAction();
            javax.swing.Icon[] fensanixIcons;
            // Unlike the variant above, "DefaultIcon" is stored here whenever a button was
            // created, whatever the keys were.
            javax.swing.Icon[] icons = new javax.swing.Icon[] { defaultIcon, defaultToggledIcon };
            action.putValue("DefaultIcon", icons);
            javax.swing.Icon smallIcon = (javax.swing.Icon) action.getValue(Action.SMALL_ICON);
            javax.swing.Icon selectedIcon = result.getSelectedIcon();
            fensanixIcons = new javax.swing.Icon[] { smallIcon, selectedIcon };

            action.putValue("FensanixIcon", fensanixIcons);
        }
    }

    protected final void addSeparator(final SwingToolBar toolbar) {
        // -1 is the marker for "append at the end".
        addSeparator(toolbar, -1);
    }

    protected final void addSeparator(final SwingToolBar toolbar,
            final int index) {
        // Each call creates a new vertical JToolBar.Separator. Any index other than -1 is used as
        // the insert position.
        JToolBar.Separator separator = new JToolBar.Separator();
        separator.setOrientation(SwingConstants.VERTICAL);
        if (index != -1) {
            toolbar.add(separator, index);
        } else {
            toolbar.add(separator);
        }
    }

    /**
     * @param commandName
     */
    protected Component removeToolbarComponent(final String commandName,
            final SwingToolBar toolbar) {
        // Removes the matching button first, then cleans up the separators that its removal may
        // have left next to each other.
        Component result = null;
        result = findAndRemoveComponent(commandName, toolbar);

        // remove doubled separators
        final Component[] comps = toolbar.getComponents();
        // Walks backwards over a snapshot taken before any removal, dropping each separator whose
        // left neighbour is also a separator. Example: [A, S, S, S, B] loses indices 3 and 2 and
        // becomes [A, S, B]. Separators at either end are kept.
        for (int i = comps.length - 1; i >= 0; i--) {
            final Component c = comps[i];
            if ((i > 0) && (c instanceof JToolBar.Separator)
                    && (comps[i - 1] instanceof JToolBar.Separator)) {
                toolbar.remove(comps[i]);
            }
        }

        return result;
    }

    private Component findAndRemoveComponent(final String commandName,
            final SwingToolBar toolbar) {
        Component result = null;
        int index = -1;
        boolean found = false;
        final int count = toolbar.getComponentCount();
        final Component[] components = toolbar.getComponents();
        // cmd starts as "" and changes only when the component is a button. A match ends the scan,
        // so a value carried over from one button never matches at a later non-button.
        String cmd = "";
        // The scan runs from the end and compares case-insensitively, so when several buttons
        // share a command, the rightmost one is removed.
        for (int i = count - 1; i >= 0; i--) {
            Component comp = components[i];

            if (comp instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) comp;
                cmd = (String) button.getAction().getValue(Action.DEFAULT);
            }
            if (cmd.equalsIgnoreCase(commandName)) {
                found = true;
                index = i;
                break;
            }
        }
        // When nothing matches, the toolbar is left unchanged and null is returned.
        if (found) {
            result = toolbar.getComponent(index);
            toolbar.remove(index);
        }
        return result;
    }

    public int getIndexOf(final String commandName, final SwingToolBar toolbar) {
        // Same backward, case-insensitive scan as findAndRemoveComponent, but it only reports the
        // position, or -1 when there is no match.
        final int count = toolbar.getComponentCount();
        final Component[] components = toolbar.getComponents();
        String cmd = "";
        for (int i = count - 1; i >= 0; i--) {
            Component comp = components[i];

            if (comp instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) comp;
                cmd = (String) button.getAction().getValue(Action.DEFAULT);
            }
            if (cmd.equalsIgnoreCase(commandName)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * @return toolBar
     *        
     */
    protected final ToolBar getToolBar(final String name) {
        // Returns the first toolbar whose name equals the given one exactly. Unnamed toolbars are
        // skipped, and null is returned if none matches.
        ToolBar[] toolbars = getApplicationFrame().getToolBars();
        for (int i = 0; i < toolbars.length; i++) {
            if (toolbars[i].getName() != null
                    && toolbars[i].getName().equals(name)) {
                return toolbars[i];
            }
        }
        return null;
    }

    protected void addZoomCombo(final SwingToolBar bar) {
        // The toolbar's own addSeparator is used here instead of addSeparator(SwingToolBar). The
        // combo is then appended after it.
        ZoomComboBox zoomCombo = createZoomCombo();
        bar.addSeparator();
        bar.add(zoomCombo);
    }

    /**
     * 
     * @param box
     *            ZoomComboBox
     */
    protected void fillZoomCombo(final ZoomComboBox box) {
        // The items are registry commands in a fixed order, and each key is passed to the registry
        // as it stands.
        box.addItem((getApplicationFrame().getCommandRegistry()
                .get("23211")));
        box.addItem((getApplicationFrame().getCommandRegistry()
                .get("23212")));
        box.addItem((getApplicationFrame().getCommandRegistry()
                .get("23213")));
        box.addItem((getApplicationFrame().getCommandRegistry()
                .get("23214")));
        box.addItem((getApplicationFrame().getCommandRegistry()
                .get("23215")));
        box.addItem((getApplicationFrame().getCommandRegistry()
                .get("23216")));
        box.addItem((getApplicationFrame().getCommandRegistry()
                .get("Command.Zoom.600")));
        box.addItem((getApplicationFrame().getCommandRegistry()
                .get("Command.Zoom.800")));
        box.addItem((getApplicationFrame().getCommandRegistry()
                .get("23217")));
    }

    /**
     * 
     * @return the ZoomComboBox
     */
    protected ZoomComboBox createZoomCombo() {
        // The combo is filled before its listener is attached, so adding the items triggers none
        // of the zoom handling below.
        final ZoomComboBox box = new ZoomComboBox(getApplicationFrame());
        fillZoomCombo(box);
        box.addItemListener(new ItemListener() {
            // The listener keeps its own reference to the combo so that it can check
            // isAdjusting().
            private final ZoomComboBox zoomCombo = box;

            public void itemStateChanged(final ItemEvent event) {
                // Events are ignored while the combo is adjusting and on deselection, so each user
                // selection is handled once.
                if (!zoomCombo.isAdjusting()
                        && event.getStateChange() != ItemEvent.DESELECTED) {
                    Object item = event.getItem();

                    if (item != null) {

                        // A selected zoom command runs directly with a null argument, and the text
                        // parsing below is skipped.
                        if (item instanceof ZoomGraphCommand) {
                            ((ZoomGraphCommand) item).perform(null);

                            return;
                        } else {
                            if (item instanceof String) {
                                // Typed text is read as a percentage. Example: "150%" becomes 150,
                                // then 1.5.
                                final StringBuffer result = new StringBuffer(item
                                        .toString());
                                int index = 0;
                                // Every "%" is removed, not just a trailing one. Example: "1%5%0"
                                // becomes "150".
                                while (true) {
                                    index = result.toString().indexOf("%");
                                    if (index == -1) {
                                        break;
                                    }
                                    result.replace(index, index + "%".length(),
                                            "");
                                }

                                // If only percent signs were typed, the current zoom percentage is
                                // filled in, so the zoom stays the same.
                                if (result.length() == 0) {
                                    result.append((int) (getZoom() * 100));
                                }

                                // Zero, negative or non-numeric input falls back to the current
                                // percentage, which leaves the zoom unchanged.
                                int zoomInputInPercent = (int) (getZoom() * 100);
                                try {
                                    if ((zoomInputInPercent = Integer.parseInt(
                                            result.toString())) <= 0) {
                                        zoomInputInPercent = (int) (getZoom() * 100);
                                    }
                                } catch (final NumberFormatException nfe) {
                                    // input is not a valid number (e.g. letters): zoom level remains unchanged
                                }
                                final double newZoom = zoomInputInPercent / 100.0;
                                // setZoom runs only when the input differs from the current zoom
                                // by at least one percentage point. Example: 100% current and 101
                                // typed sets 1.01, while 100 typed does nothing.
                                if (Math.abs(getZoom() * 100
                                        - zoomInputInPercent) >= 1) {
                                    setZoom(newZoom);
                                }
                            }
                        }
                    }
                }
            }

            // The current zoom is the horizontal scale of the active graph document's visual
            // graph, and 1 when no graph document is active.
            protected double getZoom() {
                Object doc = getDocument();
                double zoom = 1;
                if (doc instanceof GraphDocument) {
                    GraphPanel panel = ((GraphDocument) doc).getGraphPanel();
                    zoom = panel.getVisualGraph().getScaleX();
                }
                return zoom;
            }

            /**
             * @return the current document (null if no document present)
             */
            protected Document getDocument() {
                // Returns null when the frame has no MDI component; callers then treat the zoom as
                // 1 and setZoom does nothing.
                if ((getApplicationFrame() != null)
                        && (getApplicationFrame().getMDIComponent() != null)) {
                    return getApplicationFrame().getMDIComponent()
                            .getActiveDocument();
                }
                return null;
            }

            void setZoom(double zoomInput) {
                // The zoom is clamped to the range 0.01 to 10, that is 1% to 1000%. Example:
                // typing 5000 gives 50.0, which is cut to 10.0.
                zoomInput = Math.max(zoomInput, 1 / 100.0);
                zoomInput = Math.min(zoomInput, 1000 / 100.0);

                Document doc = getDocument();
                if (doc instanceof GraphDocument) {
                    GraphPanel panel = ((GraphDocument) doc).getGraphPanel();
                    // The same factor is applied to both axes, and the status update names this
                    // listener as its source.
                    panel.setZoom(zoomInput, zoomInput);
                    getApplicationFrame().updateStatus(this, null);
                }
            }
        });

        // If a navigator container exists, it is cast to the Swing implementation, and the combo
        // is registered with its navigator panel as a zoom value listener.
        if (getApplicationFrame().getNavigatorContainer() != null) {
            SwingNavigatorContainer navigatorContainer = (SwingNavigatorContainer) getApplicationFrame()
                    .getNavigatorContainer();
            navigatorContainer.getNavigatorPanel()
                    .addZoomValueListener(box);
        }
        return box;
    }
}
