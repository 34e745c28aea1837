/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog:
 * a modal dialog around a JFileChooser with one filter per file type, the caller's options below
 * the file list and, when saving an image, a panel of export settings.
 */
package com.fensanix.gui.swing.dialog.graphfilechooser;

import com.fensanix.graphics.Size;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.swing.graph.SwingGraphPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * File chooser dialog for graph documents, images, SVG, element and layout definitions. The type
 * flags name the offered file types: 1 graph document, 2 SVG, 4 BMP, 8 JPEG, 16 GIF, 32 PNG,
 * 128 element definitions, 256 layout definitions. After the modal dialog closes,
 * {@link #getSelectedFile()} is null when it was cancelled.
 */
public class GraphFileChooserDialog extends JDialog {

    private static final int[] TYPES = { 1, 2, 4, 8, 16, 32, 128, 256 };
    private static final String[][] EXTENSIONS = { (String[]) GraphFilter.extensions, { "svg", "svgz" }, { "bmp" },
        { "jpg", "jpeg" }, { "gif" }, { "png" }, { "xml" }, { "xml" } };
    private static final int RASTER_TYPES = 4 | 8 | 16 | 32;

    private final UIManager uiManager;
    private final boolean save;
    private final JFileChooser chooser = new JFileChooser();
    /** Every option component, including those inside rows, and the rows. */
    private final List options = new ArrayList();
    private File[] selectedFiles;
    /** The last file named in the chooser (a filter change clears the chooser's own). */
    private File namedFile;
    private int fileType;

    private JPanel exportPanel;
    private JTextField widthField;
    private JTextField heightField;
    private JComboBox modeBox;
    private JComboBox horizontalBox;
    private JComboBox verticalBox;
    private JSpinner insetsSpinner;
    private JCheckBox antialiasBox;
    private JSpinner qualitySpinner;
    private JCheckBox baselineBox;
    private JCheckBox optimizeBox;

    /**
     * Creates a chooser without options.
     *
     * @param owner owning frame
     * @param locale the application's locale (a Locale) or null
     * @param uiManager source of the texts
     * @param graphPanel the panel whose graph is exported; with it a save dialog offers export settings
     * @param title dialog title
     * @param save true for a save dialog, false for an open dialog (multi-selection on)
     * @param types the file type flags
     */
    public GraphFileChooserDialog(java.awt.Frame owner, Object locale, UIManager uiManager, SwingGraphPanel graphPanel,
            String title, boolean save, int types) {
        this(owner, locale, uiManager, graphPanel, title, save, false, types, null);
    }

    /**
     * Creates a chooser without options.
     *
     * @param withoutExportSettings true: offer no export settings even for image types
     */
    public GraphFileChooserDialog(java.awt.Frame owner, Object locale, UIManager uiManager, SwingGraphPanel graphPanel,
            String title, boolean save, boolean withoutExportSettings, int types) {
        this(owner, locale, uiManager, graphPanel, title, save, withoutExportSettings, types, null);
    }

    /**
     * Creates a chooser showing the given options below the file list.
     *
     * @param withoutExportSettings true: offer no export settings even for image types
     * @param options options shown one per line (rows side by side), or null
     */
    public GraphFileChooserDialog(java.awt.Frame owner, Object locale, UIManager uiManager, SwingGraphPanel graphPanel,
            String title, boolean save, boolean withoutExportSettings, int types, GraphFileChooserOption[] options) {
        super(owner, title, true);
        this.uiManager = uiManager;
        this.save = save;
        if (locale instanceof Locale) {
            chooser.setLocale((Locale) locale);
        }
        chooser.setDialogType(save ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG);
        chooser.setMultiSelectionEnabled(!save);
        chooser.setAcceptAllFileFilterUsed(false);
        for (int i = 0; i < TYPES.length; i++) {
            if ((types & TYPES[i]) != 0) {
                chooser.addChoosableFileFilter(new ExtendedFileFilter(TYPES[i],
                    uiManager.getText("GraphFileChooser.type." + TYPES[i]), EXTENSIONS[i]));
            }
        }
        FileFilter[] filters = chooser.getChoosableFileFilters();
        if (filters.length > 0) {
            chooser.setFileFilter(filters[0]);
        }
        chooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                    approve();
                } else {
                    selectedFiles = null;
                }
                setVisible(false);
            }
        });
        chooser.addPropertyChangeListener(JFileChooser.FILE_FILTER_CHANGED_PROPERTY, new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                filterChanged((FileFilter) e.getOldValue());
            }
        });
        chooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                if (e.getNewValue() != null) {
                    namedFile = (File) e.getNewValue();
                }
            }
        });
        getContentPane().add(chooser, BorderLayout.CENTER);

        if (options != null && options.length > 0) {
            JPanel optionPanel = new JPanel();
            optionPanel.setLayout(new BoxLayout(optionPanel, BoxLayout.Y_AXIS));
            optionPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
            for (int i = 0; i < options.length; i++) {
                JComponent line = addOption(options[i]);
                line.setAlignmentX(Component.LEFT_ALIGNMENT);
                optionPanel.add(line);
            }
            getContentPane().add(optionPanel, BorderLayout.SOUTH);
        }
        if (save && graphPanel != null && !withoutExportSettings && (types & (RASTER_TYPES | 2)) != 0) {
            exportPanel = createExportPanel();
            getContentPane().add(exportPanel, BorderLayout.EAST);
        }
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        pack();
        updateOptions();
    }

    /**
     * True when the option (a component or a row) is enabled, or is null.
     */
    static boolean isOptionEnabled(Object option) {
        if (option instanceof Component) {
            return ((Component) option).isEnabled();
        }
        if (option instanceof GraphFileChooserOptionRow) {
            return ((GraphFileChooserOptionRow) option).isEnabled();
        }
        return true;
    }

    /** Registers an option (and a row's options) and returns the component showing it. */
    private JComponent addOption(GraphFileChooserOption option) {
        options.add(option);
        if (option instanceof GraphFileChooserOptionRow) {
            GraphFileChooserOption[] rowOptions = ((GraphFileChooserOptionRow) option).options;
            JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 1));
            for (int i = 0; i < rowOptions.length; i++) {
                line.add(addOption(rowOptions[i]));
            }
            return line;
        }
        JComponent component = (JComponent) option;
        // a changed value may change what other options allow
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    updateOptionsLater();
                }
            });
        } else if (component instanceof JComboBox) {
            ((JComboBox) component).addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    updateOptionsLater();
                }
            });
        }
        return component;
    }

    private void updateOptionsLater() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                updateOptions();
            }
        });
    }

    /**
     * Hands the current filter to every option and shows each option's enabled state.
     */
    private void updateOptions() {
        FileFilter filter = chooser.getFileFilter();
        for (Iterator it = options.iterator(); it.hasNext();) {
            Object option = it.next();
            if (option instanceof GraphFileChooserOptionRow) {
                ((GraphFileChooserOptionRow) option).filter = filter;
            } else if (option instanceof GraphFileChooserOptionCheckBox) {
                ((GraphFileChooserOptionCheckBox) option).filter = filter;
            } else if (option instanceof GraphFileChooserOptionComboBox) {
                ((GraphFileChooserOptionComboBox) option).filter = filter;
            }
        }
        for (Iterator it = options.iterator(); it.hasNext();) {
            Object option = it.next();
            if (option instanceof AbstractButton) {
                // the button model decides painting and clicks; the component's own flag stays as set
                AbstractButton button = (AbstractButton) option;
                button.getModel().setEnabled(button.isEnabled());
            }
            if (option instanceof Component) {
                ((Component) option).repaint();
            }
        }
        if (exportPanel != null) {
            setEnabledDeep(exportPanel, filter instanceof ExtendedFileFilter
                && (((ExtendedFileFilter) filter).getType() & (RASTER_TYPES | 2)) != 0);
        }
    }

    private static void setEnabledDeep(Component c, boolean enabled) {
        c.setEnabled(enabled);
        if (c instanceof java.awt.Container) {
            Component[] children = ((java.awt.Container) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                setEnabledDeep(children[i], enabled);
            }
        }
    }

    /**
     * In a save dialog, gives the file name in the field the new filter's extension.
     */
    private void filterChanged(FileFilter oldFilter) {
        FileFilter filter = chooser.getFileFilter();
        if (save && filter instanceof ExtendedFileFilter && oldFilter instanceof ExtendedFileFilter) {
            File file = namedFile;
            if (file != null && ((ExtendedFileFilter) oldFilter).hasExtension(file)) {
                String name = file.getName();
                String base = name.substring(0, name.lastIndexOf('.'));
                chooser.setSelectedFile(new File(file.getParentFile(), base + "." + ((ExtendedFileFilter) filter).extensions[0]));
            }
        }
        updateOptions();
    }

    /** Keeps the chosen files; a saved file without extension gets the filter's first one. */
    private void approve() {
        FileFilter filter = chooser.getFileFilter();
        fileType = filter instanceof ExtendedFileFilter ? ((ExtendedFileFilter) filter).getType() : 0;
        File[] files = chooser.isMultiSelectionEnabled() ? chooser.getSelectedFiles() : new File[0];
        if (files.length == 0) {
            if (chooser.getSelectedFile() == null) {
                selectedFiles = null;
                return;
            }
            files = new File[] { chooser.getSelectedFile() };
        }
        if (save && filter instanceof ExtendedFileFilter && !((ExtendedFileFilter) filter).hasExtension(files[0])) {
            files[0] = new File(files[0].getPath() + "." + ((ExtendedFileFilter) filter).extensions[0]);
        }
        selectedFiles = files;
    }

    /**
     * Showing the dialog forgets the previous choice.
     */
    public void show() {
        selectedFiles = null;
        chooser.rescanCurrentDirectory();
        updateOptions();
        super.show();
    }

    /**
     * Returns the directory shown.
     */
    public File getCurrentDirectory() {
        return chooser.getCurrentDirectory();
    }

    /**
     * Shows the given directory.
     */
    public void setCurrentDirectory(File directory) {
        chooser.setCurrentDirectory(directory);
    }

    /**
     * Returns the chosen file (the first one), or null when the dialog was cancelled.
     */
    public File getSelectedFile() {
        return selectedFiles != null ? selectedFiles[0] : null;
    }

    /**
     * Returns the chosen files, or null when the dialog was cancelled.
     */
    public File[] getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * Preselects a file (its name appears in the name field).
     */
    public void setSelectedFile(File file) {
        chooser.setSelectedFile(file);
    }

    /**
     * Returns the type of the filter the files were chosen with (0 for "all files").
     */
    public int getFileType() {
        return fileType;
    }

    /**
     * Chooses the filter of the given type, if the dialog offers it.
     */
    public void setDefaultFileType(int type) {
        FileFilter[] filters = chooser.getChoosableFileFilters();
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] instanceof ExtendedFileFilter && ((ExtendedFileFilter) filters[i]).getType() == type) {
                chooser.setFileFilter(filters[i]);
            }
        }
    }

    /**
     * Offers (or not) the filter for all files.
     */
    public void setAcceptAllFileFilterUsed(boolean used) {
        chooser.setAcceptAllFileFilterUsed(used);
    }

    /**
     * Allows choosing several files at once.
     */
    public void setMultiSelectionEnabled(boolean enabled) {
        chooser.setMultiSelectionEnabled(enabled);
    }

    /**
     * Returns the export settings entered, or null when the dialog offers none or the chosen type
     * is no image or SVG type.
     *
     * @throws NumberFormatException when the width or height entered is no number
     */
    public ExportSettings getExportSettings() {
        if (exportPanel == null || (fileType & (RASTER_TYPES | 2)) == 0) {
            return null;
        }
        return new Settings();
    }

    private JPanel createExportPanel() {
        widthField = new JTextField(5);
        heightField = new JTextField(5);
        modeBox = new JComboBox(new String[] { text("mode.fit"), text("mode.zoom") });
        String[] places = { text("align.start"), text("align.center"), text("align.end") };
        horizontalBox = new JComboBox(places);
        horizontalBox.setSelectedIndex(1);
        verticalBox = new JComboBox(places);
        verticalBox.setSelectedIndex(1);
        insetsSpinner = new JSpinner(new SpinnerNumberModel(10, 0, 1000, 1));
        antialiasBox = new JCheckBox(text("antialias"), true);
        qualitySpinner = new JSpinner(new SpinnerNumberModel(75, 0, 100, 5));
        baselineBox = new JCheckBox(text("baseline"), true);
        optimizeBox = new JCheckBox(text("optimize"), true);

        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 3));
        fields.add(new JLabel(text("width")));
        fields.add(widthField);
        fields.add(new JLabel(text("height")));
        fields.add(heightField);
        fields.add(new JLabel(text("mode")));
        fields.add(modeBox);
        fields.add(new JLabel(text("halign")));
        fields.add(horizontalBox);
        fields.add(new JLabel(text("valign")));
        fields.add(verticalBox);
        fields.add(new JLabel(text("insets")));
        fields.add(insetsSpinner);
        fields.add(new JLabel(text("quality")));
        fields.add(qualitySpinner);
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 0, 10, 10),
            BorderFactory.createTitledBorder(text("title"))));
        fields.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(fields);
        panel.add(antialiasBox);
        panel.add(baselineBox);
        panel.add(optimizeBox);
        panel.add(Box.createVerticalGlue());
        return panel;
    }

    private String text(String key) {
        return uiManager.getText("GraphFileChooser.export." + key);
    }

    private static final Integer[] HORIZONTAL_PLACES = { new Integer(SwingConstants.LEFT), new Integer(SwingConstants.CENTER),
        new Integer(SwingConstants.RIGHT) };
    private static final Integer[] VERTICAL_PLACES = { new Integer(SwingConstants.TOP), new Integer(SwingConstants.CENTER),
        new Integer(SwingConstants.BOTTOM) };

    /** The export values as entered when getExportSettings was called. */
    private class Settings implements ExportSettings {
        private final Size size;
        private final Integer mode = new Integer(modeBox.getSelectedIndex());
        private final Integer horizontal = HORIZONTAL_PLACES[horizontalBox.getSelectedIndex()];
        private final Integer vertical = VERTICAL_PLACES[verticalBox.getSelectedIndex()];
        private final int inset = ((Number) insetsSpinner.getValue()).intValue();
        private final Boolean antialias = Boolean.valueOf(antialiasBox.isSelected());
        private final float quality = ((Number) qualitySpinner.getValue()).intValue() / 100f;
        private final boolean baseline = baselineBox.isSelected();
        private final boolean optimized = optimizeBox.isSelected();

        Settings() {
            String w = widthField.getText().trim();
            String h = heightField.getText().trim();
            size = w.length() == 0 || h.length() == 0 ? null : new Size(Integer.parseInt(w), Integer.parseInt(h));
        }

        public boolean forceBaseLine() {
            return baseline;
        }

        public Object getHorizontalAlignment() {
            return horizontal;
        }

        public Object getImageInsets() {
            return new Insets(inset, inset, inset, inset);
        }

        public Size getImageSize() {
            return size;
        }

        public Object getMode() {
            return mode;
        }

        public float getQuality() {
            return quality;
        }

        public Object getVerticalAlignment() {
            return vertical;
        }

        public Object isAntialias() {
            return antialias;
        }

        public boolean isOptimized() {
            return optimized;
        }
    }
}
