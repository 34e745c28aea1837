package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.application.PreferenceHelp;
import com.fensanix.composite.CompositeViewGrid;
import com.fensanix.composite.CompositeViewMeasurementObject;
import com.fensanix.composite.CompositeViewRuler;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.constraint.ConstraintViolationException;
import com.fensanix.generic.util.metric.MetricConstants;
import com.fensanix.generic.util.prefs.PreferenceUtilities;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graphics.FormatPool;
import com.fensanix.graphics.StrokeFormatParseException;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.container.NavigatorContainer;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.control.SwingToolBar;
import com.fensanix.gui.swing.graph.NavigatorPanel;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.skeleton.swing.FrameLayoutSnapshot;
import com.fensanix.skeleton.swing.SwingApplicationFrame;
import com.fensanix.skeleton.swing.SwingFrameLayoutController;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.UIManager;

/**
 * Applies stored preferences to one application frame: language, look and feel, tooltips, the
 * recently used files menu, frame bounds and layout, renderer flags, rulers, grid and toolbar
 * visibility.
 */
public class PreferenceHelper implements PreferenceHelp {

    /** the frame, for which preferences are edited */
    private ApplicationFrame applicationFrame;


    /** the current directory, indicating the directory, which was chosen last 
     * -> can be initialized with last directory from preference
     */
    private File currentDirectory;

    /**
     * Rebuilt by updateRecentlyUsedFilesMenu; while this is null, that method does nothing.
     */
    private SwingMenu recentlyUsedMenu;


    /**
     * Constructs a new PreferenceHelper initially for the specified
     * underlying ApplicationFrame
     */
    public PreferenceHelper(ApplicationFrame appFrame) {
        this.applicationFrame = appFrame;
    }

    /**
     * @see com.fensanix.application.PreferenceHelp#setLanguage
     */
    public void setLanguage(String language) {
        // Only "Deutsch", in any letter case, selects the first command; every other value selects
        // the second. The language must not be null. A command missing from the registry is
        // skipped silently.
        if (language.equalsIgnoreCase("Deutsch")) {
            if (null != applicationFrame.getCommandRegistry()
                    .get("23515"))
                applicationFrame.getCommandRegistry()
                        .get("23515").perform(null);
        } else {
            if (null != applicationFrame.getCommandRegistry()
                    .get("23516"))
                applicationFrame.getCommandRegistry()
                        .get("23516").perform(null);
        }
    }




    /**
     * @see com.fensanix.application.PreferenceHelp#setLookAndFeel
     */
    public void setLookAndFeel(String lookAndFeel) {
        // Names are matched exactly and case-sensitively; an unknown name changes nothing. The
        // commands are numbered 23011... in install order (CommandLaunchTask), so the id is the
        // name's place there.
        UIManager.LookAndFeelInfo[] lookAndFeels = UIManager.getInstalledLookAndFeels();
        for (int i = 0; i < lookAndFeels.length; i++) {
            if (lookAndFeels[i].getName().equals(lookAndFeel)) {
                runLookAndFeelCommand(Integer.toString(23011 + i));
                return;
            }
        }
    }

    /**
     * Invokes LookAndFeelCommand registered with given commandID.
     * @param commandID
     */
    private void runLookAndFeelCommand(String commandID) {
        LookAndFeelCommand cmd = (LookAndFeelCommand) this.applicationFrame.getCommandRegistry().get(commandID);
        // The command is performed only while it reports itself enabled, that is while another
        // look and feel is installed.
        if (cmd.isEnabled()) {
            cmd.perform("");
        }
    }


    /**
     * @see com.fensanix.application.PreferenceHelp#setTooltipsEnabled
     */
    public void setTooltipsEnabled(boolean tooltipsEnabled) {
        // This is the shared ToolTipManager, so it switches tooltips for every Swing component in
        // the application, not just this frame.
        javax.swing.ToolTipManager.sharedInstance().setEnabled(tooltipsEnabled);
    }




    //------------------------------------------------------------------------------//
    // Recently used files                                                          //
    //------------------------------------------------------------------------------//	 
    /**
     * Updating the recently used files menu.
     * The given file is added to the preference list and
     * subsequently the recently used files menu is updated. 
     */
    public void updateRecentlyUsedFilesMenu(final ApplicationFrame appFrame, File file) {
        Preferences prefs = appFrame.getApplication().getPreferences();
        if (prefs != null) {
            // add to list
            if (file != null) {
                // The list is capped by prefs.files.listsize, default 10.
                int listSize = prefs.getInt("prefs.files.listsize", 10);
                // The absolute path is stored, so the entry still names the same file if the
                // working directory changes.
                PreferenceUtilities.addToFifoList(prefs, "prefs.files.rclist", file.getAbsolutePath(), listSize);
            }
            // The menu is rebuilt even when file is null, so passing null just refreshes it from
            // the preferences.
            updateRecentlyUsedFilesMenu(appFrame);
        }
    }

    /**
     * Updates the recently used files menu.
     */
    public void updateRecentlyUsedFilesMenu(final ApplicationFrame appFrame) {
        // update specified menu 	 
        if (this.recentlyUsedMenu != null) {
            // Clearing first keeps a rebuild from duplicating entries.
            this.recentlyUsedMenu.removeAll();

            Preferences prefs = appFrame.getPreferences();
            // check file list
            if (prefs != null && prefs.containsKey("prefs.files.rclist")) {
                Object fileNames[] = prefs.getValueListForAttribute("prefs.files.rclist");
                // test if files exist
                fileNames = filterExistingFiles(fileNames);
                if (fileNames == null || fileNames.length == 0) {
                    recentlyUsedMenu.setEnabled(false);
                    return;
                }
                recentlyUsedMenu.setEnabled(true);
                for (int i = 0; i < fileNames.length; i++) {
                    String fileName = (String) fileNames[i];
                    // shorten item strings
                    //Create an anonymous JMenuItem class to display 
                    // the tooltip at the right end
                    JMenuItem menuItem = new JMenuItem(PreferenceUtilities.shortenFileName(fileName, 40)) {
                        // The tooltip is anchored at the item's right edge (x = width, y = 0), so
                        // it appears beside the label instead of over it.
                        public Point getToolTipLocation(MouseEvent e) {
                            return new Point(getWidth(), 0);
                        }
                    };
                    menuItem.setToolTipText(wrapPathForTooltip(fileName, 60));
                    // The listener opens the file named by the action command, which holds the
                    // full path; the shortened label would not resolve to a file.
                    menuItem.setActionCommand(fileName);

                    menuItem.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            String command = e.getActionCommand();
                            File file = new File(command);
                            appFrame.openDocument(file);
                        }
                    });


                    recentlyUsedMenu.add(menuItem);
                }
            } else {
                recentlyUsedMenu.setEnabled(false);
            }

        }
    }

    /**
     * Does return the string parameter again and adds the string for breaking 
     * the line after at most wrappingLength characters, preferably at a path
     * separator, to build the tooltip for the recently used menu
     */
    private String wrapPathForTooltip(String fileName, int wrappingLength) {
        StringBuffer fileNameHtml = new StringBuffer();
        String tmpFileName = new String(fileName);
        // Example with a length of 10: "abc/defghijk/lm" breaks after "abc/", because the slash at
        // 12 is beyond 10. It then breaks after "defghijk/", giving
        // "abc/...<br>...defghijk/...<br>...lm".
        while (tmpFileName.length() > wrappingLength) {
            int breakHere = wrappingLength;
            // find the last slash within the wrapping length
            if ((tmpFileName.lastIndexOf('/',wrappingLength) != -1 )) {
                breakHere = tmpFileName.lastIndexOf('/',wrappingLength);
            } else if ((tmpFileName.lastIndexOf('\\',wrappingLength)!= -1)) {             		
                breakHere = tmpFileName.lastIndexOf('\\',wrappingLength);
            }
            fileNameHtml.append(tmpFileName.substring(0, breakHere+1));
            // The separator stays at the end of the broken line, and "..." marks both sides of the
            // break.
            fileNameHtml.append("...<br>...");

            // cut string for next cycle
            tmpFileName = tmpFileName.substring(breakHere+1);
        }
        fileNameHtml.append(tmpFileName);

        String resultString = fileNameHtml.toString();
        // if a line is broken turn tooltip into html
        if (resultString.indexOf("<br>") != -1) {
            resultString = "<html><body>" + fileNameHtml + "</body></html>";
        }

        return resultString;
    }

    /**
     * Returns the action commands (strings) of all items of the menu.
     * @param menu
     */
    final String[] getStringList(SwingMenu menu) {
        String[] actionCommands = new String[menu.getItemCount()];
        for (int i = 0; i < actionCommands.length; i++) {
            actionCommands[i] = menu.getItem(i).getActionCommand();
        }
        return actionCommands;
    }

    /**
     * Moves given menuItem to the top of the menu.
     * @param menuItem
     */
    final void reorderMenu(SwingMenu menu, JMenuItem menuItem) {
        // Removing the item before inserting it at index 0 keeps it from appearing twice.
        menu.remove(menuItem);
        menu.add(menuItem,0);
    }

    /**
     * Checks validity of each file path given in the object array. 
     * A new array holding only the paths of existing files is returned.
     * If the given array is null or empty, it is returned unchanged.
     * @param fileNames
     */
    private final Object[] filterExistingFiles(Object[] fileNames) {
        // Surviving paths keep their order. Every element must be a String; anything else throws
        // ClassCastException.
        if (fileNames != null && fileNames.length != 0) {
            List existingFileNames = new ArrayList();
            for (int i = 0; i < fileNames.length; i++) {
                String fileName = (String) fileNames[i];
                File f = new File(fileName);
                if (f.exists()) {
                    existingFileNames.add(fileName);
                }
            }
            // This returns an Object[], not a String[], so callers cast each element.
            return existingFileNames.toArray();
        }
        return fileNames;
    }

    /**
     * Returns the current directory.
     */
    public File getCurrentDirectory() {
        return this.currentDirectory;
    }

    /**
     * Sets the current directory.
     */
    public void setCurrentDirectory(File current) {
        this.currentDirectory = current;
    }

    /**
     * Sets the subMenuRecentlyUsed. Needed for updateRecentlyUsedFilesMenu
     */
    public void setSubMenuRecentlyUsed(SwingMenu menu) {
        this.recentlyUsedMenu = menu;
    }

    /**
     * Initializes main frame (height and width) and location with data from prefs.
     */
    public void initFrameSizeAndPosition() {
        final Preferences prefs = applicationFrame.getPreferences();
        // The cast requires a SwingApplicationFrame. It runs before the applet check, so it
        // applies to applets as well.
        SwingFrameLayoutController frameLayoutController = ((SwingApplicationFrame) applicationFrame).getFrameLayoutController();
        // application frame
        if (!applicationFrame.isApplet() && prefs != null) {
            int width = prefs.getInt("prefs.window.width", 640);
            int height = prefs.getInt("prefs.window.height", 480);
            // Stored bounds are used only when restoring is switched on and both stored dimensions
            // are positive; otherwise the frame gets the default top-level size.
            if (prefs.getBoolean("prefs.surface.restoreframesize", false) && width > 0 && height > 0) {
                java.awt.Dimension dim = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
                // The default position centres the frame: on a 1280x1024 screen, a 640x480 frame
                // starts at (320, 272). Stored pos_x and pos_y replace these values.
                int x = (dim.width - width) / 2;
                int y = (dim.height - height) / 2;
                x = prefs.getInt("prefs.window.pos_x", x);
                y = prefs.getInt("prefs.window.pos_y", y);
                ((java.awt.Frame) applicationFrame.getFrame()).setBounds(x, y, width, height);

                // The saved toolbox and column layout is restored only for MDI styles other than
                // 1, and only when its own preference is on.
                if (LNFConfiguration.getInstance().getMDIStyle() != 1) {

                    if (prefs.getBoolean("prefs.surface.restoreinlyingcontainersstate", false)) {
                        // Each key is read exactly as spelled, "preferredheigth" included; a
                        // renamed key makes its value fall back to the default. The argument order
                        // must match the FrameLayoutSnapshot constructor.
                        frameLayoutController.restorePreferencesFrameLayout(

                                new FrameLayoutSnapshot(
                                        // NW
                                        prefs.getBoolean("prefs.framelayout.toolbox.NW.visible", true),
                                        prefs.getInt("prefs.framelayout.toolbox.NW.preferredheigth", -1),
                                        //W
                                        prefs.getBoolean("prefs.framelayout.toolbox.W.visible", true),
                                        prefs.getInt("prefs.framelayout.toolbox.W.dividerposition", -1),
                                        prefs.getInt("prefs.framelayout.toolbox.W.preferredheigth", -1),
                                        //SW
                                        prefs.getBoolean("prefs.framelayout.toolbox.SW.visible", true),
                                        prefs.getInt("prefs.framelayout.toolbox.SW.dividerposition", -1),
                                        prefs.getInt("prefs.framelayout.toolbox.SW.preferredheigth", -1),
                                        //NE
                                        prefs.getBoolean("prefs.framelayout.toolbox.NE.visible", true),
                                        prefs.getInt("prefs.framelayout.toolbox.NE.preferredheigth", -1),
                                        //E
                                        prefs.getBoolean("prefs.framelayout.toolbox.E.visible", true),
                                        prefs.getInt("prefs.framelayout.toolbox.E.dividerposition", -1),
                                        prefs.getInt("prefs.framelayout.toolbox.E.preferredheigth", -1),
                                        //SE
                                        prefs.getBoolean("prefs.framelayout.toolbox.SE.visible", true),
                                        prefs.getInt("prefs.framelayout.toolbox.SE.dividerposition", -1),
                                        prefs.getInt("prefs.framelayout.toolbox.SE.preferredheigth", -1),

                                        // columns
                                        prefs.getInt("prefs.framelayout.column.W.width", -1),
                                        prefs.getInt("prefs.framelayout.column.E.width", -1),
                                        prefs.getInt("prefs.framelayout.column.Middle.width", -1),

                                        // south
                                        prefs.getBoolean("prefs.framelayout.toolbox.S.visible", true),
                                        prefs.getInt("prefs.framelayout.toolbox.S.dividerposition", -1),
                                        prefs.getInt("prefs.framelayout.toolbox.S.preferredheigth", -1)

                                )
                                );
                    }
                }
            } else {
                SwingUtil.setTopLevelFrameSize((java.awt.Frame) applicationFrame.getFrame());
            }
        }
    }

    /**
     * Sets current directory to directory specified by preferences.
     */
    public void initCurrentDirectory() {
        Preferences prefs = applicationFrame.getPreferences();
        if (prefs != null) {
            // The stored directory is taken as is, without checking that it still exists.
            String directory = prefs.get("prefs.path.lastdir", null);
            if (directory != null) {
                setCurrentDirectory(new File(directory));
            }
        }
    }

    /**
     * Changes Boolean attribute with given key in low detail renderer configuration.
     * @param key
     * @param value
     */
    public void changeSwingGraphPanelRendererAttribute(String key, boolean value) {
        // Only the low-detail renderer configuration is changed here.
        AttributeSet as = SwingGraphPanel.getRendererConfigurationLowDetail();
        try {
            Attribute attribute = as.get(key);
            // An unknown key is ignored.
            if (attribute == null) {
                return;
            }

            // If the attribute rejects the value, the exception is swallowed by the empty catches
            // below.
            attribute.setValue(value ? Boolean.TRUE : Boolean.FALSE);

        } catch (IllegalValueException ive) {
        } catch (ConstraintViolationException cve) {
        }
    }

    /**
     * Changes Boolean attribute with given key in the renderer configuration
     * of the navigator panel.
     * @param key
     * @param value
     */
    public void changeNavigatorPanelRendererAttribute(String key, boolean value) {
        AttributeSet as = NavigatorPanel.getRendererConfiguration();
        try {
            Attribute attribute = as.get(key);
            if (attribute == null) {
                return;
            }

            attribute.setValue(value ? Boolean.TRUE : Boolean.FALSE);

            // The navigator is refreshed only after a successful set, and only when its container
            // is a Swing component.
            NavigatorContainer nc = applicationFrame.getNavigatorContainer();
            if (!(nc instanceof JComponent)) {
                return;
            }

            ((JComponent) nc).updateUI();

        } catch (IllegalValueException ive) {
        } 		catch (ConstraintViolationException cve) 
		{}
    }

    //------------------------------------------------------------------------------//
    // Rulers                                                                       //
    //------------------------------------------------------------------------------//	 
    /**
     * Adjust the visibility and the metric of the rulers according to the current preferences.
     */
    public void applyRulerSettings(GraphDocument doc) {
        GraphPanel graphPanel = doc.getGraphPanel();
        VisualGraphView view = graphPanel.getVisualGraph();
        CompositeViewRuler rulers = view.getRuler();
        // The unit defaults to "cm" and visibility defaults to hidden. Both are set before the
        // attribute editor refresh and the repaint, so those see the new values.
        applyUnitPreference(rulers, "prefs.ruler.metric");
        applyVisibilityPreference(rulers, "prefs.ruler.visible");
        if (applicationFrame.getAttributeEditorContainer() != null) {
            doc.getGraphPanel().getAttributableOnSetDelegate().determineAttributableOnSet(applicationFrame.getAttributeEditorContainer().getAttributeEditor(), view);
        }
        doc.getGraphPanel().repaint();
    }

    /**
     * Does nothing; ruler settings are applied per document.
     */
    public void applyRulerSettings() {
    }

    private void applyUnitPreference(CompositeViewMeasurementObject measurementObject, String metricPrefKey) {
        measurementObject.setUnit(MetricConstants.unit2Constant(applicationFrame.getPreferences().get(metricPrefKey, "cm")));
    }

    private void applyVisibilityPreference(CompositeViewMeasurementObject measurementObject, String visibilityPrefKey) {
        measurementObject.setVisible(applicationFrame.getPreferences().getBoolean(visibilityPrefKey, false));
    }

    //------------------------------------------------------------------------------//
    // Grid                                                                         //
    //------------------------------------------------------------------------------//	
    /**
     * Adjust the visibility and the metric
     * of the grid according to the current preferences.
     */
    public void applyGridSettings(GraphDocument doc) {
        GraphPanel graphPanel = doc.getGraphPanel();
        VisualGraphView view = graphPanel.getVisualGraph();
        CompositeViewGrid grid = view.getGrid();

        // set visibility
        applyVisibilityPreference(grid, "prefs.grid.visible");

        // unit / metric
        grid.setUnit(MetricConstants.unit2Constant(applicationFrame.getPreferences().get("prefs.grid.metric", "intern")));

        // subsections
        String sectionsText = applicationFrame.getPreferences().get("prefs.grid.subsections", "3");
        try {
            // Non-numeric text skips setSubSections, so the grid keeps its current subsection
            // count.
            grid.setSubSections(Integer.parseInt(sectionsText));
        } catch (NumberFormatException nfe) {
        }

        // style
        grid.setStyle(applicationFrame.getPreferences().get("prefs.grid.style", "Line"));

        // snap strength
        grid.setSnapStrength(applicationFrame.getPreferences().get("prefs.grid.snapstrength", "25%"));

        // snap enabled
        grid.setSnapEnabled(applicationFrame.getPreferences().getBoolean("prefs.grid.snapenabled", false));

        // strokes
        try {
            // Both strokes share one try, so a parse failure in the main stroke also skips the
            // subsection stroke. A missing preference leaves that stroke as it is.
            String strokesText = applicationFrame.getPreferences().get("prefs.grid.stroke", null);
            if (strokesText != null) {
                grid.setStroke(FormatPool.parseStrokeFormat(strokesText));
            }
            strokesText = applicationFrame.getPreferences().get("prefs.grid.substroke", null);
            if (strokesText != null) {
                grid.setSubSectionStroke(FormatPool.parseStrokeFormat(strokesText));
            }
        } catch (StrokeFormatParseException sfpe) {
        }

        if (applicationFrame.getAttributeEditorContainer() != null) {
            doc.getGraphPanel().getAttributableOnSetDelegate().determineAttributableOnSet(applicationFrame.getAttributeEditorContainer().getAttributeEditor(), view);
        }
        doc.getGraphPanel().repaint();
    }

    /**
     * Does nothing; grid settings are applied per document.
     */
    public void applyGridSettings() {
    }

    //------------------------------------------------------------------------------//
    // Toolbars                                                                     //
    //------------------------------------------------------------------------------//	        

    /**
     * Initializes visibility of all toolbars.
     */
    public void initToolbarVisibilties() {
        // skipped for MDI style 1
        if (LNFConfiguration.getInstance().getMDIStyle() != 1) {
            final Preferences prefs = applicationFrame.getPreferences();

            ToolBar[] bars = applicationFrame.getToolBars();

            if (bars != null) {
                SwingMenu toolbarMenu = ((SwingApplicationFrame) applicationFrame).getMenuTool().getToolBarsMenu();
                    
                for (int i = 0; i < bars.length; i++) {
                    // The key suffix is the toolbar's array index, e.g. "prefs.toolbar.visible.0"
                    // for the first bar. Reordering getToolBars changes which stored value each
                    // bar gets. A missing entry means visible.
                    boolean isVisible = prefs.getBoolean("prefs.toolbar.visible." + Integer.toString(i), true);
                    ((SwingToolBar) bars[i]).setVisible(isVisible);

                    // The menu entry at the same index is taken to belong to toolbar i; entries
                    // that are not check boxes are skipped.
                    if (toolbarMenu.getMenuComponent(i) instanceof JCheckBoxMenuItem)
                    	 ((JCheckBoxMenuItem) toolbarMenu.getMenuComponent(i)).setState(isVisible);
                }

                toolbarMenu.validate();

            }
        }
    }

}
