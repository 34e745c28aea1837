/*
 * Builds a Swing repository of slides from an attribute list read from XML: "Category" entries
 * become slides holding either nested SlidePanels or RepositoryItemPanels, and "Item" entries
 * become command, shape or layout items. It also saves and restores which slides are collapsed or
 * hidden, as lists of path strings in preferences, and exposes slide visibility as an attribute
 * set. A path has the form "Title[index]/Title[index]". A "*" entry closes the group of each slide
 * container, in the order the set from getSlideContainers iterates them, and the restore side
 * walks that same order. Restoring switches ancestor scroll panes to never show a vertical bar,
 * and a post-launch task puts the saved policies back.
 */
package com.fensanix.skeleton.container.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.attribute.GenericAttributableOnSet;
import com.fensanix.generic.attribute.IllegalAttributeException;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.Command;
import com.fensanix.generic.constraint.ConstraintViolationException;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.generic.persistence.XMLIOUtilities;
import com.fensanix.generic.persistence.XMLParseException;
import com.fensanix.generic.util.AttributeOperations;
import com.fensanix.generic.util.Debug;
import com.fensanix.generic.util.StableHashSet;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.gui.Evaluable;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.slidepanel.Slide;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.dnd.DragContext;
import com.fensanix.gui.swing.dock.util.GuiCommon;
import com.fensanix.gui.swing.icon.Icon;
import com.fensanix.gui.swing.repository.AbstractRepositoryItem;
import com.fensanix.gui.swing.repository.ActionRepositoryItem;
import com.fensanix.gui.swing.repository.ActionRepositoryItem.ClickActionProvider;
import com.fensanix.gui.swing.repository.RepositoryItemPanel;
import com.fensanix.gui.swing.repository.VisualGraphObjectRepositoryItem;
import com.fensanix.skeleton.commands.LayoutCommand;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * Class providing utility methods for the usage within the repository.
 */
public class SwingRepositoryUtil {
    
    //======================================================================================
    // Methods
    //======================================================================================
    

    private SwingRepositoryUtil() {
        // Only static helpers are offered, so the private constructor keeps the class from being
        // instantiated.
        super();
    }
    
    /**
     * Reads the XML resource through XMLIOUtilities, relative to the given base class. The
     * top-level list then goes to buildNestedRepository, which builds only from its "Repository"
     * entry. Read or parse errors propagate to the caller unchanged.
     */
    public static void buildRepository (
            ApplicationFrame frame,
            DragContext    dragContext,
            SlidePanel     repositoryPanel,
            String         resource,
            Class          base,
            ClickActionProvider provider)
             throws XMLParseException, ReadException {
        AttributeList repositoryList = XMLIOUtilities.readXMLFile(resource, base);
        buildNestedRepository(frame, dragContext, repositoryPanel,
                repositoryList, provider);
    }

    /**
     * Same flow as the resource variant, but reads the list straight from a file.
     */
    public static void buildRepository (
            ApplicationFrame frame,
            DragContext    dragContext,
            SlidePanel     repositoryPanel,
            File           resource,
            ClickActionProvider provider)
             throws XMLParseException, ReadException {
        AttributeList repositoryList = XMLIOUtilities.readXMLFile(resource);
        buildNestedRepository(frame, dragContext, repositoryPanel,
                repositoryList, provider);
    }

    /**
     * Walks the entries in document order. A "Category" entry needs the panel to be a SlidePanel
     * and an "Item" entry needs a RepositoryItemPanel, otherwise the cast throws
     * ClassCastException. Entries with any other name are ignored. Category content recurses back
     * here through addCategory, so this method fills every nesting level.
     */
    public static void buildRepository (
            ApplicationFrame frame,
            final DragContext    dragContext,
            final JPanel         panel,
            final AttributeList  list,
            final ClickActionProvider provider) {

        for (Iterator iter = list.iterator(); iter.hasNext();) {
            final Attribute attr = (Attribute) iter.next();
            if (attr.getName().equals("Category")) {
                addCategory(frame, dragContext, (SlidePanel) panel,
                        (AttributeList) attr.getValue(), provider);
            } else if (attr.getName().equals("Item")) {
                addItem(frame, dragContext, (RepositoryItemPanel) panel,
                        (AttributeList) attr.getValue(), provider);
            }
        }
        // Once all entries are added, the panel's layout is marked invalid, laid out now,
        // revalidated up the hierarchy and repainted, so the new slides and items show at once.
        panel.invalidate();
        panel.doLayout();
        panel.revalidate();
        panel.repaint();
    }

    /**
     * The returned action hides the first slide of the parent whose component is the given one by
     * identity, then revalidates and repaints the parent. If no slide matches, it only revalidates
     * and repaints.
     */
    public static final Action getCloseAction(
            final JComponent     component,
            final SlidePanel parent)  {
        return new AbstractAction() {

            public void actionPerformed(ActionEvent e)  {
                ArrayList slides = parent.getSlides();
                for (Iterator iter = slides.iterator(); iter.hasNext();) {
                    Slide slide = (Slide) iter.next();
                    if (slide.getSlideComponent() == component) {
                        slide.setVisible(false);
                        break;
                    }
                }
                parent.revalidate();
                parent.repaint();
            }
        };
    }

    /**
     * Stores information on all collapsed slides within the given
     * application frame to the given preferences.
     *
     * @param  frame       The application frame.
     * @param  userPrefs   The preferences.
     * @param  prefname    The preferences name.
     */
    public static final void storeCollapsedContainersToPreferences (
            SwingApplicationFrame frame, Preferences userPrefs, String prefname) {
        // The value is only written when the key already exists in the preferences, so an unknown
        // name stores nothing.
        if(userPrefs.containsKey(prefname)) {
            
            Set containers = getSlideContainers (frame);
            /**
             * collect collapsed slides...
             */
            ArrayList collapsedPaths = new ArrayList();
            // Paths come in groups, one per container, each ended by "*". For example, with two
            // containers where only the first has "Basic" collapsed at index 0, the list is
            // ["Basic[0]", "*", "*"].
            collectCollapsedPaths (collapsedPaths, containers);
            
            // A failure while writing is swallowed, leaving the previous preference value in
            // place.
            try {
                userPrefs.setValueListForAttribute(prefname, 
                        (String[]) collapsedPaths.toArray (
                        new String[collapsedPaths.size()]));
            } catch(Exception e){
            }
        }
    }

    /**
     * Collapses all slides within the specified application frame according
     * to the paths specifiec with the preferences.
     *
     * @param  frame       The application frame.
     * @param  userPrefs   The preferences.
     * @param  prefname    The preferences name.
     */
    public static final void restoreCollapsedContainersFromPreferences (
            SwingApplicationFrame frame, Preferences userPrefs, String prefname) {
        //-- get paths of collapsed components from preferences
        String[] collapsedPaths = null;
        
        try {
            // A missing key, or an exception while reading, leaves the paths null, and then
            // nothing is restored.
            if(userPrefs.containsKey(prefname))
                collapsedPaths = userPrefs.getValueListForAttribute(prefname);
            
        } catch(Exception e){
        }
        
        /**
         * make collapsed slides...
         */
        if (collapsedPaths != null) {
            Set containers = getSlideContainers (frame);
            // The containers are gathered in the same set order used when the paths were stored,
            // so each "*" group lines up with its container.
            collapseSlides (frame, containers, collapsedPaths);
        }
    }

    /**
     * Stores information on all hidden slides within the given
     * application frame to the given preferences.
     *
     * @param  frame       The application frame.
     * @param  userPrefs   The preferences.
     * @param  prefname    The preferences name.
     */
    public static final void storeHiddenContainersToPreferences (
            SwingApplicationFrame frame, Preferences userPrefs, String prefname) {
        // Same rule as for collapsed slides: the list is only written when the preference key
        // already exists.
        if(userPrefs.containsKey(prefname)) {
            
            Set containers = getSlideContainers (frame);
            /**
             * collect hidden slides...
             */
            ArrayList hiddenPaths = new ArrayList();
            // Same group format as for collapsed slides, but a slide counts here when it is not
            // visible.
            collectHiddenPaths (hiddenPaths, containers);
            
            try {
                userPrefs.setValueListForAttribute(prefname, 
                        (String[]) hiddenPaths.toArray (
                        new String[hiddenPaths.size()]));
            } catch(Exception e){
            }
        }
    }

    /**
     * Hides all slides within the specified application frame according
     * to the paths specifiec with the preferences.
     *
     * @param  frame       The application frame.
     * @param  userPrefs   The preferences.
     * @param  prefname    The preferences name.
     */
    public static final void restoreHiddenContainersFromPreferences (
            SwingApplicationFrame frame, Preferences userPrefs, String prefname) {
        //-- get paths of hidden components from preferences
        String[] hiddenPaths = null;
        
        try {
            // A missing key or a read failure leaves the paths null, so no slide is hidden.
            if(userPrefs.containsKey(prefname))
                hiddenPaths = userPrefs.getValueListForAttribute(prefname);
            
        } catch(Exception e){
        }
        
        /**
         * make hidden slides...
         */
        if (hiddenPaths != null) {
            Set containers = getSlideContainers (frame);
            // The set is rebuilt in the same order as when storing, so the "*" groups match the
            // containers one by one.
            hideSlides (frame, containers, hiddenPaths);
        }
    }

    /**
     * Builds an attribute set of every slide in every container. Each nested slide becomes a
     * ComponentVisibilityAttribute, built from its title and the slide found by its path, and
     * placed under one "<Title>SubSet" set per enclosing slide. Top-level slides first get an
     * immutable placeholder attribute, and the final loop removes each placeholder that has no
     * matching SubSet. The result is wrapped in a GenericAttributableOnSet.
     */
    public static final AttributableOnSet getSlidesVisibilityAttributableOnSet (
            ApplicationFrame frame) {
        
        AttributeFactory factory = AttributeFactory.newInstance();
        AttributeSet res = factory.newAttributeSet();
        Set containers = getSlideContainers (frame);
        
        // With no containers, the set stays empty and only the wrapper is returned.
        if (containers.size() > 0) {
            ArrayList slidePaths = new ArrayList();
            collectSlidePaths (slidePaths, containers);

            Iterator iter = containers.iterator();
            // The first container is the root for the first group of paths. Each "*" then moves
            // the root to the next container, in the same order collectSlidePaths used.
            Container root = (Container) iter.next();
            for (Iterator sIter = slidePaths.iterator(); sIter.hasNext();) {
                String path = (String) sIter.next();
                if (path.equals("*")) {
                    if (iter.hasNext())
                        root = (Container) iter.next();
                    continue;
                }
                
                // the unmodified path is needed to look up the slide
                String slidePath = path;
                // Turns "/" into ":" so levels can be split. For example, "Main[0]/Basic[1]"
                // becomes "Main[0]:Basic[1]".
                path = Debug.strReplace (path, "/", ":");
                /*
                 * remove [index] parts from path
                 */
                while (path.indexOf ('[') != -1) {
                    int start = path.indexOf ('[');
                    int end = path.indexOf (']', start);
                    if (end <= start)
                        break;
                    
                    path =
                        path.substring (0, start) +
                        (end < path.length() - 1 ? path.substring (end+1) : "");
                }
                
                // Takes the leaf title after the last ":". With no ":", lastIndexOf gives -1 and
                // the whole path is the name.
                String name = path.substring (path.lastIndexOf (":") + 1);
                
                // True only when at least one enclosing level sits before the leaf name and its
                // ":".
                if (path.length() > name.length() + 1) {
                    // create attribute set for following hierarchy levels
                    String pathPart = path.substring (0, path.length() - name.length() - 1);
                    // Each level is given a "SubSet" suffix. For "A:B:C", the name is "C" and
                    // pathPart goes from "A:B" to "ASubSet:BSubSet".
                    pathPart = Debug.strReplace (pathPart, ":", "SubSet:");
                    pathPart += "SubSet";

                    // add visibility attribute to attribute set created for following
                    // hierarchy levels

                    Slide slide = findSlide (root, slidePath);
                    // findSlide returns null when the path no longer resolves, and the attribute
                    // is built with that null slide.
                    ComponentVisibilityAttribute attr =
                        new ComponentVisibilityAttribute (name, slide);
                    // The attribute is wrapped in the nested set path and merged into res. Any of
                    // the listed failures just leaves this slide out.
                    try {
                        AttributeOperations.updateAttributes(res,
                                AttributeOperations.createAttributeSetPath (pathPart, attr), true);
                    } catch (IllegalValueException e) {
                    } catch (IllegalAttributeException e) {
                    } catch (ConstraintViolationException e) {
                    } catch (CloneNotSupportedException e) {
                    }
                } else {
                    try {
                        // A top-level slide gets an immutable attribute with an empty value. It
                        // stays only if a "<name>SubSet" entry also exists by the final loop.
                        Attribute attr = factory.newAttribute (name, "");
                        attr.setMutable (false);
                        
                        res.add (attr);
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Placeholders are removed through the iterator, so the set is not changed behind a
        // running loop. SubSet entries are always kept.
        for (Iterator iter = res.iterator(); iter.hasNext();) {
            Attribute attr = (Attribute) iter.next();

            if (attr.getName().endsWith ("SubSet"))
                continue;

            if (res.get (attr.getName() + "SubSet") == null) {
                iter.remove();
            }
        }

        return new GenericAttributableOnSet (res);
    }

    //======================================================================================
    // Utilities
    //======================================================================================

    private static void buildNestedRepository (
            ApplicationFrame frame,
            DragContext    dragContext,
            SlidePanel     repositoryPanel,
            AttributeList  list,
            ClickActionProvider provider)
             throws XMLParseException, ReadException {
        // Only the first "Repository" entry is used. If there is none, nothing is built and no
        // error is raised.
        final Iterator it = list.get("Repository");
        if (it.hasNext()) {
            buildRepository(frame, dragContext, repositoryPanel,
                    (AttributeList) ((Attribute) it.next()).getValue(), provider);
        }
    }
    
    /**
     * Builds one repository item from an "Item" list and adds it to the panel. A "Name" is
     * required, or XMLParseException is thrown. An "Icon" is optional, but if present it must have
     * an "ImagePath". Its optional "ReferenceClass" is loaded with Class.forName, and a load
     * failure is rethrown as XMLParseException naming the item.
     */
    private static void addItem (
            final ApplicationFrame frame,
            final DragContext      dragContext,
            final RepositoryItemPanel panel,
                  AttributeList    list,
            final ClickActionProvider provider) {
        UIManager uiManager = frame.getUIManager();

        AbstractRepositoryItem item = null;
        Iterator it = list.get("Name");
        if (it.hasNext()) {
            final String name = (String) ((Attribute) it.next()).getValue();
            
            String iconName = null;
            Class iconRefClass = null;
            AttributeList iconAttrs = 
                (AttributeList) AttributeOperations.getFirstValueInList(list, "Icon");
            if (iconAttrs != null) {
                iconName = (String)
                    AttributeOperations.getFirstValueInList(iconAttrs, "ImagePath");
                if (iconName == null) {
                    throw new XMLParseException(
                            "Missing path for icon in item \"" + name + "\"!");
                }

                String iconRefClassName = (String)
                    AttributeOperations.getFirstValueInList(iconAttrs, "ReferenceClass");
                if (iconRefClassName != null) {
                    try {
                        iconRefClass = Class.forName(iconRefClassName);
                    } catch (final Exception ex) {
                        throw new XMLParseException("Invalid reference class " +
                            "for icon in item \"" + name + "\" (\"" + iconRefClassName
                            + "\")!");
                    }
                }
            }
            
            // The tooltip key defaults to the item name. If the UI manager has no text for that
            // key, the name itself is registered, so the tooltip never shows an unknown key.
            String tooltipID =
                (String) AttributeOperations.getFirstValueInList(list, "ToolTip");
            if (tooltipID == null) {
                tooltipID = name;
            }
            if (!uiManager.containsKey (tooltipID)) {
                uiManager.setText(tooltipID, name);
            }

            String type =
                (String) AttributeOperations.getFirstValueInList(list, "Type", true);
            // Type matching ignores case and defaults to "Shape". Any other value throws
            // IllegalArgumentException.
            if (type == null) {
                type = "Shape";
            }
            
            if (type.equalsIgnoreCase("Command")) {
                item = createCommandItem(frame, name, iconName, tooltipID, iconRefClass);
            } else if (type.equalsIgnoreCase("Shape")) {
                item = createShapeItem(frame, name, iconName, tooltipID, iconRefClass, 
                                dragContext, uiManager);
            } else if (type.equalsIgnoreCase("Layout")) {
                final boolean isNodeLayout;
                final String layoutType = (String)
                    AttributeOperations.getFirstValueInList(list, "LayoutType");
                // A missing LayoutType, or "Node" in any case, gives a node layout. Any other
                // value gives a non-node layout.
                if (layoutType == null || layoutType.equalsIgnoreCase("Node")) {
                    isNodeLayout = true;
                } else {
                    isNodeLayout = false;
                }

                item = createLayoutItem(frame, name, iconName, tooltipID, iconRefClass, isNodeLayout);
            } else {
                throw new IllegalArgumentException("Unknown item type: \"" +
                        type + "\".");
            }
            
            // Items from createCommandItem and createLayoutItem are ActionCommandRepositoryItems,
            // which extend ActionRepositoryItem, so they receive the click provider.
            if (item instanceof ActionRepositoryItem) {
                ((ActionRepositoryItem) item).setClickActionProvider(provider);
            }
            // createCommandItem returns null when no command of that name is registered, so such
            // an item is skipped without error.
            if (item != null)
                panel.addRepositoryItem(item);
        } else {
            throw new XMLParseException("Missing name for item!");
        }
    }

    /**
     * Looks up the command by item name in the frame's registry and wraps it as a Swing Action
     * through SwingUtil.commandToAction. A registered object that is not a BaseCommand makes the
     * cast throw.
     */
    private static AbstractRepositoryItem createCommandItem(
            ApplicationFrame frame,
            String commandName,
            String iconName,
            String tooltipID,
            Class iconRefClass) {
        ActionCommandRepositoryItem item = null;
        UIManager uiManager = frame.getUIManager();

        final BaseCommand command =
            (BaseCommand) frame.getCommandRegistry().get(commandName);

        if (command != null) {
            final Action action = SwingUtil.commandToAction(command, uiManager);
            item = new ActionCommandRepositoryItem(iconName, iconRefClass, action);
            item.setCommand(command);
            item.setTooltipID(tooltipID);
            item.setUIManager(uiManager);
        }
        return item;
    }

    /**
     * A command registered under "LayoutCommand.<name>" is reused only if it is a LayoutCommand
     * with the same layout name and node flag. Otherwise a new LayoutCommand is built under a name
     * not yet in the registry.
     */
    private static AbstractRepositoryItem createLayoutItem(ApplicationFrame frame, String layoutName,
            String iconName, String tooltipID, Class iconRefClass, boolean isNodeLayout)  {
        final UIManager uiManager = frame.getUIManager();

        // find command to reuse or create a new one
        String commandName = "LayoutCommand." + layoutName;
        BaseCommand command = (BaseCommand) frame.getCommandRegistry().get(commandName);

        if (command instanceof LayoutCommand) {
            LayoutCommand layoutCmd = (LayoutCommand) command;
            if (!layoutCmd.getLayoutName().equals(layoutName) ||
                    (layoutCmd.isNodeLayout() != isNodeLayout)) {
                command = null;
            }
        }

        if (!(command instanceof LayoutCommand)) {
            // find a unique name for the new layout command
            while (frame.getCommandRegistry().contains(commandName)) {
                // Appends "_" until the name is free. For example, if "LayoutCommand.Tree" is
                // taken by a node layout and a non-node one is asked for, the new name is
                // "LayoutCommand.Tree_", or "LayoutCommand.Tree__" if that is taken too.
                commandName = commandName + '_';
            }

            command = new LayoutCommand(frame, commandName, layoutName, isNodeLayout);
        }

        // If the command name has no UI text yet, it takes the tooltip's text, so the action shows
        // the same label. A failure while copying is ignored.
        if (!uiManager.containsKey(commandName) && uiManager.containsKey(tooltipID))  {
            try {
                uiManager.setText(commandName, uiManager.getText(tooltipID));
            } catch (Exception ex) {
            }
        }

        final Action action = SwingUtil.commandToAction(command, uiManager);
        final ActionCommandRepositoryItem item = new ActionCommandRepositoryItem(iconName, iconRefClass, action);
        item.setCommand(command);
        item.setTooltipID(tooltipID);
        item.setUIManager(uiManager);
        return item;
    }

    /**
     * Finds the element by name in the ElementPool and throws IllegalArgumentException if it is
     * absent. With an icon path, the item uses that icon and reference class; without one, the
     * shorter constructor is used.
     */
    private static AbstractRepositoryItem createShapeItem(
            ApplicationFrame frame,
            String elementName,
            String iconName,
            String tooltipID,
            Class iconRefClass,
            DragContext dragContext,
            UIManager uiManager) {
        AbstractRepositoryItem item = null;
        
        final VisualGraphObject gObj =
            ElementPool.get(elementName);
        
        if (gObj != null) {
            if (iconName != null)
                item = new VisualGraphObjectRepositoryItem(
                        dragContext, gObj, uiManager, tooltipID, iconName, iconRefClass);
            else
                item = new
                    VisualGraphObjectRepositoryItem(dragContext, gObj, uiManager, tooltipID);
        } else {
            throw new IllegalArgumentException("Element \"" + elementName + 
                    "\" is not in the ElementPool!");
        }

        return item;
    }
    
    /**
     * Adds or extends one category slide. Its title is the UI text for its "Name". If no text
     * exists, the name is registered as its own text and used as the title. A slide with the same
     * title is reused. New categories get a SlidePanel when they contain subcategories and a
     * RepositoryItemPanel otherwise. The content then recurses through buildRepository, and item
     * panels take their styling attributes last.
     */
    private static void addCategory (
            final ApplicationFrame frame,
            final DragContext      dragContext,
            final SlidePanel       panel,
            final AttributeList    attrs,
            final ClickActionProvider provider)  {
        UIManager uiManager = frame.getUIManager();

        Iterator it = attrs.get("Name");
        if (it.hasNext()) {
            final String id = (String) ((Attribute) it.next()).getValue();
            String title = id;
            try {
                // getText failing, rather than returning a value, is what marks the id as unknown
                // to the UI manager.
                title = uiManager.getText (id);
            } catch (Exception e) {
                uiManager.setText (id, id);
            }
            
            // try to find corresponding slide by title
            JComponent slideComponent = null;
            // The loop stops at the first slide whose title matches, because slideComponent then
            // becomes non-null.
            for (int i = 0, l = panel.getSlides().size();
                    i < l && slideComponent ==null;
                    ++i) {
                Slide slide = (Slide) panel.getSlides().get (i);
                if (slide.getTitle().equals (title)) {
                    slideComponent = (JPanel) slide.getSlideComponent();
                    // An existing item panel can only become a slide panel while it is empty. If
                    // it already has components, IllegalStateException is thrown. Otherwise a new
                    // SlidePanel replaces it at the same index i, so the slide order stays as
                    // before.
                    if (hasCategories (attrs)) {
                        if (slideComponent instanceof RepositoryItemPanel) {
                            if (slideComponent.getComponentCount() > 0) {
                                throw new IllegalStateException (
                                        "Adding slides to repository item panels is not possible!");
                            }
                            slideComponent =
                                new SlidePanel (uiManager, panel);
                            panel.removeSlideComponent (i);
                            panel.addSlideComponent (id, slideComponent,
                                    getCloseAction (slideComponent, panel),
                                    null, true,
                                    JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER, i);
                            panel.installEvList();
                            panel.applyEvList();
                        }
                    }
                }
            }

            // No slide matched the title. hasCategories returns false for an empty item list, so
            // an empty category gets a RepositoryItemPanel.
            if (slideComponent == null) {
                final Evaluable panel2add;
                if (hasCategories (attrs)) {
                    panel2add = new SlidePanel (uiManager, panel);
                } else {
                    final RepositoryItemPanel itemPanel =
                        new RepositoryItemPanel (1, 1);
                    itemPanel.setUIManager (uiManager);
                    panel2add = itemPanel;
                }
                // The new panel gets the same install and apply calls as the replacement panel
                // above, and before it is added as a slide.
                panel2add.installEvList();
                panel2add.applyEvList();
                slideComponent = (JComponent) panel2add;
                panel.addSlideComponent (id, slideComponent,
                        getCloseAction (slideComponent, panel),
                        null, true,
                        JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            }
            // Only the first "CategoryItems" entry is built, with the slide's component as the
            // target panel of the recursion.
            final Iterator itemsIter = attrs.get("CategoryItems");
            if (itemsIter.hasNext()) {
                buildRepository(frame, dragContext, (JPanel) slideComponent,
                        (AttributeList) ((Attribute) itemsIter.next()).getValue(), provider);
            }

            // Styling applies only to item panels, whether newly created or reused, and comes
            // after the items are added.
            if (slideComponent instanceof RepositoryItemPanel) {
                final RepositoryItemPanel itemPanel = (RepositoryItemPanel) slideComponent;
                
                final Integer argColorStart = (Integer)
                    AttributeOperations.getFirstValueInList(attrs, "GradientColorStart");
                if (argColorStart != null) {
                    // ORing with 0xff000000 forces full alpha. For example, 0x336699 becomes
                    // 0xff336699, an opaque colour. The start colour is also set as the end
                    // colour, so a lone start colour gives a flat fill.
                    final Color color = new Color (argColorStart.intValue() | 0xff000000);
                    itemPanel.setGradientStartColor(color);
                    itemPanel.setGradientEndColor(color);
                }
                final Integer argColorEnd = (Integer)
                    AttributeOperations.getFirstValueInList(attrs, "GradientColorEnd");
                // A given end colour overrides the end that was copied from the start colour
                // above.
                if (argColorEnd != null) {
                    final Color color = new Color (argColorEnd.intValue() | 0xff000000);
                    itemPanel.setGradientEndColor(color);
                }
                final Float argPosStart = (Float)
                        AttributeOperations.getFirstValueInList(attrs, "GradientStartPosition");
                if (argPosStart != null) {
                    itemPanel.setGradientStartPosition(argPosStart.floatValue());
                }
                final Float argPosEnd = (Float)
                        AttributeOperations.getFirstValueInList(attrs, "GradientEndPosition");
                if (argPosEnd != null) {
                    itemPanel.setGradientEndPosition(argPosEnd.floatValue());
                }
                final Integer argHSpacing = (Integer)
                        AttributeOperations.getFirstValueInList(attrs, "HorizontalSpacing");
                if (argHSpacing != null) {
                    itemPanel.setHorizontalSpacing(argHSpacing.intValue());
                }
                final Integer argVSpacing = (Integer)
                        AttributeOperations.getFirstValueInList(attrs, "VerticalSpacing");
                if (argVSpacing != null) {
                    itemPanel.setVerticalSpacing(argVSpacing.intValue());
                }
                final Integer argWidth = (Integer)
                        AttributeOperations.getFirstValueInList(attrs, "ItemWidth");
                if (argWidth != null) {
                    itemPanel.setItemWidth(argWidth.intValue());
                }
                final Integer argHeight = (Integer)
                        AttributeOperations.getFirstValueInList(attrs, "ItemHeight");
                if (argHeight != null) {
                    itemPanel.setItemHeight(argHeight.intValue());
                }
                final Integer argInset = (Integer)
                        AttributeOperations.getFirstValueInList(attrs, "Insets");
                if (argInset != null) {
                    // A single "Insets" value is used for all four sides of an empty border.
                    itemPanel.setBorder(new EmptyBorder(
                            argInset.intValue(), argInset.intValue(),
                            argInset.intValue(), argInset.intValue()));
                }
            }
            
            // Called again on the outer panel after its slides may have changed.
            panel.installEvList();
            panel.applyEvList();
        } else {
            throw new XMLParseException("Missing name for category!");
        }
    }

    /**
     * Returns whether the specified attribute list does
     * contain of categories or items.
     *
     * @param  attrs       The attribute list.
     * @return <code>true</code> if the attribute list does
     * contain of categories, <code>false</code> otherwise.
     */
    private static final boolean hasCategories (final AttributeList attrs) {
        // -1 == items, 0 == none yet, 1 == categories
        int res = 0;

        // The first entry sets the kind, and any later entry of the other kind throws. Every entry
        // not named "Category" counts as an item. For example, [Category, Item] gives res 1 and
        // then throws at "Item". An empty or missing items list leaves res at 0 and returns false.
        Iterator it = attrs.get("Name");
        if (it.hasNext()) {
            String name = (String) ((Attribute) it.next()).getValue();
            
            Iterator itemsIter = attrs.get("CategoryItems");
            if (itemsIter.hasNext()) {
                AttributeList items = (AttributeList) ((Attribute) itemsIter.next()).getValue();
                for (Iterator iter = items.iterator(); iter.hasNext();) {
                    final Attribute attr = (Attribute) iter.next();
                    if (attr.getName().equals("Category")) {
                        if (res == -1)
                            throw new IllegalStateException (
                                    "Mixing of categories and items is not possible " +
                                    "(category: \"" + name + "\"!");
                        res = 1;
                    } else {
                        if (res == 1)
                            throw new IllegalStateException (
                                    "Mixing of categories and items is not possible " +
                                    "(category: \"" + name + "\"!");
                        res = -1;
                    }
                }
            }
            return (res == 1);
        } else {
            // A category list without a "Name" is rejected here as well, not only in addCategory.
            throw new XMLParseException("Missing name for category!");
        }
    }

    /**
     * Collapses all slides within the specified application frame according to the
     * specified slide paths. The slide paths may be part of a path list by specifiying
     * special "*" paths indicating that containers within the application frame are
     * left.
     *
     * @param frame     The application frame.
     * @param containers   The containers within the application frame.
     * @param slidePaths   The paths of collapsed slides.
     */
    private static void collapseSlides (SwingApplicationFrame frame, Set containers, String[] slidePaths) {
        // pos is one cursor over all paths. Each container reads entries up to and including its
        // "*". For example, ["Basic[0]", "*", "Tools[1]", "*"] collapses "Basic[0]" in the first
        // container and "Tools[1]" in the second. The outer loop ends when either the containers
        // or the paths run out.
        Vector toEnableScrolling = new Vector();

        Iterator iter = containers.iterator();
        int pos = 0;
        while (iter.hasNext() && slidePaths.length > pos) {
            Container root = (Container) iter.next();
            if (root != null) {
                String path = "";
                while (!path.equals("*")) {
                    path = slidePaths[pos++];
                    if (path.equals("*"))
                        continue;
                    
                    Slide slide = findSlide (root, path);
                    if (slide != null) {
                        // The slide's ancestor scroll panes are set to never show a vertical bar
                        // before its fold state changes. The saved policies are collected for the
                        // post-launch task.
                        saveAndDisableScrollPolicy (slide, toEnableScrolling);
                        // toggleFoldState flips the state, so it is called only while the title is
                        // selected, meaning expanded. Calling it on an already collapsed slide
                        // would expand it.
                        if (slide.getSlideTitle().isSelected())
                            slide.toggleFoldState();
                    }
                }
                // Lays out the container once, after its whole group is applied.
                root.doLayout();
            } else {
                // the group of a missing container is passed over up to its "*"
                while (!slidePaths[pos++].equals("*"))
                    ;
            }
        }
        
        // restore scroll policies once the application has been launched
        frame.addPostLaunchTask(new Runnable() {
            // Runs as a frame post-launch task, so the vertical scroll bars stay off until the
            // application has been launched.
            public void run() {
                restoreScrollPolicies (toEnableScrolling);
            }
        });
    }

    /**
     * Hides all slides within the specified application frame according to the
     * specified slide paths. The slide paths may be part of a path list by specifiying
     * special "*" paths indicating that containers within the application frame are
     * left.
     *
     * @param frame     The application frame.
     * @param containers   The containers within the application frame.
     * @param slidePaths   The paths of hidden slides.
     */
    private static void hideSlides (SwingApplicationFrame frame, Set containers, String[] slidePaths) {
        // Same group walk as collapseSlides, but each matching slide is made invisible instead of
        // folded.
        Vector toEnableScrolling = new Vector();

        Iterator iter = containers.iterator();
        int pos = 0;
        while (iter.hasNext() && slidePaths.length > pos) {
            Container root = (Container) iter.next();
            if (root != null) {
                String path = "";
                while (!path.equals("*")) {
                    path = slidePaths[pos++];
                    if (path.equals("*"))
                        continue;

                    Slide slide = findSlide (root, path);
                    if (slide != null) {
                        saveAndDisableScrollPolicy (slide, toEnableScrolling);
                        // Only a visible slide is hidden. One already hidden is left alone, but
                        // its scroll panes are still saved and switched above.
                        if (slide.isVisible())
                            slide.setVisible(false);
                    }
                }
                root.doLayout();
            } else {
                // the group of a missing container is passed over up to its "*"
                while (!slidePaths[pos++].equals("*"))
                    ;
            }
        }
        
        // restore scroll policies once the application has been launched
        frame.addPostLaunchTask(new Runnable() {
            public void run() {
                restoreScrollPolicies (toEnableScrolling);
            }
        });
    }

    /**
     * Puts each saved vertical policy back on its pane, in the order the panes were saved.
     */
    private static void restoreScrollPolicies (Vector toEnableScrolling) {
        for (Iterator iter = toEnableScrolling.iterator(); iter.hasNext();) {
            SlideInfo info = (SlideInfo) iter.next();
            info.pane.setVerticalScrollBarPolicy (info.policy);
        }
    }

    /**
     * Climbs every ancestor up to the top, not just to the nearest scroll pane. A pane is recorded
     * only while its policy is not already never. Because it is then switched to never, later
     * slides under the same pane do not record it again, so the first-seen policy is the one
     * restored.
     */
    private static void saveAndDisableScrollPolicy (Component component, Vector saveVector) {
        Component parent;
        while ((parent = component.getParent()) != null) {
            component = parent;
            if (component instanceof JScrollPane) {
                JScrollPane pane = (JScrollPane) component;
                if (pane.getVerticalScrollBarPolicy() != JScrollPane.VERTICAL_SCROLLBAR_NEVER) {
                    saveVector.add (new SlideInfo (pane, pane.getVerticalScrollBarPolicy()));
                    pane.setVerticalScrollBarPolicy (JScrollPane.VERTICAL_SCROLLBAR_NEVER);
                }
            }
        }
    }

    /**
     * Finds the slide of the given container corresponding to the given path.
     *
     * @param container The container.
     * @param path      The path.
     * @return The slide corresponding to the given component and path or
     *         <code>null</code>, if no such slide exists.
     */
    private static Slide findSlide (Container container, String path) {
        Slide res = null;
        // Resolution starts from the SlidePanel that SwingUtil.findChild returns for this
        // container. If there is none, the result is null.
        SlidePanel panel = (SlidePanel) SwingUtil.findChild (container, SlidePanel.class);
        if (panel != null) {
            res = findSlideInPanel (panel, path);
        }
        return res;
    }

    /**
     * Resolves the first path segment by index only, since the title text is ignored. It then
     * recurses into the chosen slide with the rest of the path. For example, "Main[0]/Basic[2]"
     * takes slide 0, then slide 2 of the SlidePanel inside it. An index of -1 or one past the
     * slide count gives null.
     */
    private static Slide findSlideInPanel (SlidePanel panel, String path) {
        String subPath = null;
        
        int pos = path.indexOf ("/");
        if (pos != -1) {
            subPath = path.substring (pos+1);
            path = path.substring (0, pos);
        }
        
        int index = parseSlideIndex (path);
        if (index != -1 && panel.getSlides().size() > index) {
            Slide slide = (Slide) panel.getSlides().get (index);
            if (subPath == null) {
                return slide;
            } else {
                return findSlide (slide, subPath);
            }
        }
        
        return null;
    }

    /**
     * Takes the text after the last "[" and drops every "]". For "Basic[2]" that gives 2, and for
     * a title that itself contains "[", such as "A[b][0]", 0. Without "[", the whole string is
     * parsed.
     */
    private static int parseSlideIndex (String indexString) {
        if (indexString.indexOf ("[") != -1) {
            int pos = indexString.lastIndexOf ("[");
            indexString = indexString.substring (pos+1);
            indexString = Debug.strReplace (indexString, "]", "");
        }
        // A segment with no number to parse, such as a bare title, makes Integer.parseInt throw
        // NumberFormatException.
        return Integer.parseInt (indexString);
    }

    /**
     * Gathers the five fixed containers, then the custom ones. The set keeps one entry per
     * distinct container, a null included. Store and restore both call this method, and their "*"
     * groups only line up while it yields the containers in the same order.
     */
    private static Set getSlideContainers (ApplicationFrame frame) {
        StableHashSet containers = new StableHashSet();
        
        containers.add (frame.getAttributeEditorContainer());
        containers.add (frame.getRepositoryContainer());
        containers.add (frame.getNavigatorContainer());
        containers.add (frame.getOutlinerContainer());
        containers.add (frame.getLayoutToolsContainer());
        for (Iterator iter = Arrays.asList (frame.getCustomContainers()).iterator(); iter.hasNext();) {
            Object container = iter.next();
            containers.add (container);
        }
        
        return containers;
    }

    /**
     * Collects all collapsed slide paths within the given application frame to the
     * given collection. 
     *
     * @param  collector   The collection to add all collapsed slide paths to.
     * @param containers   The containers within the application frame.
     */
    private static void collectCollapsedPaths (Collection collector, Set containers) {
        // A "*" is added after every container, including a null one. The number of groups
        // therefore equals the number of containers, which collapseSlides depends on when it skips
        // a null container's group.
        for (Iterator iter = containers.iterator(); iter.hasNext();) {
            Container container = (Container) iter.next();
            if (container != null)
                collectCollapsedPathsIn (collector, container);

            collector.add ("*");
        }
    }

    /**
     * Collects all collapsed slide paths within the given container tree to the
     * given collection. 
     *
     * @param collector The collection to add all collapsed slide paths to.
     * @param parent    The parent container to search for collapsed slides.
     */
    private static void collectCollapsedPathsIn (Collection collector, Container parent) {
        
        // Paths are built relative to the searched container, so the restore side can resolve them
        // from that container again.
        Component[] childComponents =
            GuiCommon.findChildrenOfClass (parent, Slide.class);
        
        for (int i = 0; i < childComponents.length; i++) {
            Slide slide = (Slide) childComponents[i];
            // A slide counts as collapsed when its title is not selected. collapseSlides uses the
            // same state to decide whether to toggle.
            if (!slide.getSlideTitle().isSelected()) {
                collector.add (getSlidePath (slide, parent));
            }
        }
    }

    /**
     * Records every slide, whatever its state, with one "*" after each container.
     * getSlidesVisibilityAttributableOnSet moves its root container at each of these.
     */
    private static void collectSlidePaths (Collection collector, Set containers) {
        for (Iterator iter = containers.iterator(); iter.hasNext();) {
            Container container = (Container) iter.next();

            if (container != null)
                collectSlidePathsIn (collector, container);

            collector.add ("*");
        }
    }

    private static void collectSlidePathsIn (Collection collector, Container parent) {
        Component[] childComponents =
            GuiCommon.findChildrenOfClass (parent, Slide.class);

        for (int i = 0; i < childComponents.length; i++) {
            Slide slide = (Slide) childComponents[i];

            collector.add (getSlidePath (slide, parent));
        }
    }

    /**
     * Collects all hidden slide paths within the given application frame to the
     * given collection. 
     *
     * @param  collector   The collection to add all hidden slide paths to.
     * @param containers   The containers within the application frame.
     */
    private static void collectHiddenPaths (Collection collector, Set containers) {
        // Same grouping as the collapsed paths, so hideSlides can walk the result with one cursor.
        for (Iterator iter = containers.iterator(); iter.hasNext();) {
            Container container = (Container) iter.next();
            if (container != null)
                collectHiddenPathsIn (collector, container);

            collector.add ("*");
        }
    }

    /**
     * Collects all hidden slide paths within the given container tree to the
     * given collection. 
     *
     * @param collector The collection to add all hidden slide paths to.
     * @param parent    The parent container to search for hidden slides.
     */
    private static void collectHiddenPathsIn (Collection collector, Container parent) {
        
        Component[] childComponents =
            GuiCommon.findChildrenOfClass (parent, Slide.class);
        
        for (int i = 0; i < childComponents.length; i++) {
            Slide slide = (Slide) childComponents[i];
            // Visibility is read from the slide itself, the state that setVisible(false) changes
            // in hideSlides and the close action.
            if (!slide.isVisible()) {
                collector.add (getSlidePath (slide, parent));
            }
        }
    }

    /**
     * Returns the path of the given slide.
     *
     * @param slide     The slide.
     * @param root      The root container of the slide.
     * @return The path of the given slide.
     */
    private static String getSlidePath (Slide slide, Object root) {
        // pos is the slide's index in its parent SlidePanel, or -1 if the parent is not a
        // SlidePanel. The nearest enclosing Slide below root is resolved recursively as the
        // prefix. For example, slide "Basic" at index 2 inside slide "Main" at index 0 gives
        // "Main[0]/Basic[2]". A "[-1]" segment cannot be resolved by findSlideInPanel.
        int pos = -1;
        String parentPath = "";

        Container parent = slide.getParent();
        if (parent instanceof SlidePanel) {
            SlidePanel panel = (SlidePanel) parent;

            int index = 0;
            for (Iterator iter = panel.getSlides().iterator(); iter.hasNext();) {
                Slide panelSlide = (Slide) iter.next();
                if (panelSlide == slide) {
                    pos = index;
                    break;
                }
                index++;
            }
            
            // find parent slide
            Component toTest = panel.getParent();
            // The walk stops at root, so slides outside the searched container never enter the
            // path.
            while (toTest != null && toTest != root) {
                if (toTest instanceof Slide) {
                    parentPath = getSlidePath ((Slide) toTest, root);
                    break;
                }
                toTest = toTest.getParent();
            }
        }

        if (parentPath.length() > 0) {
            parentPath = parentPath + "/";
        }

        // the [index] suffix (index within the slide panel) tells apart
        // slides with equal titles
        return parentPath + slide.getTitle() + "[" + pos + "]";
    }

    //======================================================================================
    // Inner helper classes
    //======================================================================================

    private static class ActionCommandRepositoryItem extends ActionRepositoryItem implements SwingUtil.CommandItem {
        /**
         * Associated command.
         */
        private Command command;
    
        /**
         * Repository item that keeps the command behind its action, read back through getCommand
         * as required by SwingUtil.CommandItem. The builders here set the command right after
         * construction.
         */
        public ActionCommandRepositoryItem (Action action) {
            super (action);
        }
    
        public ActionCommandRepositoryItem (Icon icon, Action action) {
            super (icon, action);
        }
    
        public ActionCommandRepositoryItem (Icon icon, Action action, String toolTip) {
            super (icon, action, toolTip);
        }
    
        /**
         * The constructor used by createCommandItem and createLayoutItem, taking the icon path and
         * reference class as read from the item's "Icon" entry.
         */
        public ActionCommandRepositoryItem (String icon, Class refClass, Action action) {
            super (icon, refClass, action);
        }
    
        public ActionCommandRepositoryItem (
                String       icon,
                Class        refClass,
                Action       action,
                String       toolTip) {
            super (icon, refClass, action, toolTip);
        }

        /**
         * Returns null until setCommand has been called.
         */
        public Command getCommand (){
            return command;
        }
        
        public void setCommand (Command command){
            this.command = command;
        }
    
    }

    /**
     * Pairs a scroll pane with the vertical scroll bar policy it had before
     * saveAndDisableScrollPolicy switched it to never, for restoreScrollPolicies.
     */
    private static class SlideInfo {
        private JScrollPane pane;
        private int policy;

        private SlideInfo (JScrollPane pane, int policy) {
            this.pane = pane;
            this.policy = policy;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        public boolean equals (Object obj) {
            // Two entries are equal only when they refer to the same pane instance. The saved
            // policy is not compared.
            boolean res = false;

            if (obj instanceof SlideInfo &&
                    ((SlideInfo) obj).pane == pane)
                res  = true;

            return res;
        }
    }
}
