/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.OpenFileConflictDialog: asks how
 * loaded definitions (styles, geometries, rules, layouts) that clash with existing ones are taken
 * over: 0 keep the existing, 1 replace by the loaded, 2 load under a new name.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.graphdocument.ElementDefinitionWrapper;

import java.awt.GridLayout;
import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Conflict dialog of the element and layout loading commands. Each shown kind has a choice
 * (Integer 0 keep, 1 replace, 2 rename) and lists the clashing names.
 */
public class OpenFileConflictDialog extends OkCancelDialog {

    private final JComboBox stylesBox;
    private final JComboBox geometriesBox;
    private final JComboBox rulesBox;
    private final JComboBox layoutsBox;
    private final JCheckBox storeDefaultsBox;
    private final JCheckBox suppressBox;

    /**
     * Creates the dialog for element definitions.
     *
     * @param showStyles show the styles choice
     * @param showElements (not offered: elements are always replaced)
     * @param showGeometries show the geometries choice
     * @param showRules show the rules choice
     * @param showImages (not offered here)
     * @param showLayouts show the layouts choice
     * @param showLayoutDomain (not offered here)
     */
    public OpenFileConflictDialog(UIManager uiManager, java.awt.Frame owner, String titleKey, String descriptionKey,
            ElementDefinitionWrapper wrapper, Object layoutController, boolean showStyles, boolean showElements,
            boolean showGeometries, boolean showRules, boolean showImages, boolean showLayouts, boolean showLayoutDomain) {
        super(owner, uiManager.getText(titleKey), uiManager);
        JPanel content = new JPanel(new GridLayout(0, 1, 0, 4));
        content.add(new JLabel(uiManager.getText(descriptionKey)));
        stylesBox = addChoice(content, showStyles, "styles", wrapper.styleConflicts);
        geometriesBox = addChoice(content, showGeometries, "geometries", wrapper.geometryConflicts);
        rulesBox = addChoice(content, showRules, "rules", wrapper.ruleConflicts);
        layoutsBox = addChoice(content, showLayouts, "layouts", wrapper.layoutConflicts);
        storeDefaultsBox = new JCheckBox(uiManager.getText("dialog.openFileConflict.storeDefaults"));
        storeDefaultsBox.setName("storeDefaults");
        suppressBox = new JCheckBox(uiManager.getText("dialog.openFileConflict.suppress"));
        suppressBox.setName("suppress");
        content.add(storeDefaultsBox);
        content.add(suppressBox);
        setContent(content);
    }

    /**
     * Creates the dialog for layout definitions (the last flag is not offered here either).
     */
    public OpenFileConflictDialog(UIManager uiManager, java.awt.Frame owner, String titleKey, String descriptionKey,
            ElementDefinitionWrapper wrapper, Object layoutController, boolean showStyles, boolean showElements,
            boolean showGeometries, boolean showRules, boolean showImages, boolean showLayouts, boolean showLayoutDomain,
            boolean showExtra) {
        this(uiManager, owner, titleKey, descriptionKey, wrapper, layoutController, showStyles, showElements, showGeometries,
            showRules, showImages, showLayouts, showLayoutDomain);
    }

    /** Adds the choice of one kind (shown or not) and returns its combo box. */
    private JComboBox addChoice(JPanel content, boolean shown, String kind, Object conflicts) {
        String prefix = "dialog.openFileConflict.";
        JComboBox box = new JComboBox(new String[] { uiManager.getText(prefix + "keep"), uiManager.getText(prefix + "replace"),
            uiManager.getText(prefix + "rename") });
        box.setName(kind);
        if (shown) {
            String names = conflicts instanceof Collection ? " " + conflicts : "";
            content.add(new JLabel(uiManager.getText(prefix + kind) + names));
            content.add(box);
        }
        return box;
    }

    private static void select(JComboBox box, Object option) {
        int index = ((Number) option).intValue();
        if (index >= 0 && index < box.getItemCount()) {
            box.setSelectedIndex(index);
        }
    }

    /** Returns the geometries choice: Integer 0 keep, 1 replace, 2 rename. */
    public Object getGeometriesOption() {
        return new Integer(geometriesBox.getSelectedIndex());
    }

    /** Sets the geometries choice (a Number 0..2). */
    public void setGeometriesOption(Object option) {
        select(geometriesBox, option);
    }

    /** Returns the styles choice: Integer 0 keep, 1 replace, 2 rename. */
    public Object getStylesOption() {
        return new Integer(stylesBox.getSelectedIndex());
    }

    /** Sets the styles choice (a Number 0..2). */
    public void setStylesOption(Object option) {
        select(stylesBox, option);
    }

    /** Returns the rules choice: Integer 0 keep, 1 replace, 2 rename. */
    public Object getRulesOption() {
        return new Integer(rulesBox.getSelectedIndex());
    }

    /** Sets the rules choice (a Number 0..2). */
    public void setRulesOption(Object option) {
        select(rulesBox, option);
    }

    /** Returns the layouts choice: 0 keep, 1 replace, 2 rename. */
    public int getLayoutContextOption() {
        return layoutsBox.getSelectedIndex();
    }

    /** Sets the layouts choice (0..2). */
    public void setLayoutContextOption(int option) {
        select(layoutsBox, new Integer(option));
    }

    /** True when the choices are to become the new defaults. */
    public boolean storeNewDefaults() {
        return storeDefaultsBox.isSelected();
    }

    /** True when this dialog is not to be shown again for such conflicts. */
    public boolean suppressFutureConflicts() {
        return suppressBox.isSelected();
    }

    /** True when the dialog was closed other than by OK. */
    public boolean wasCancelled() {
        return isCancelled();
    }
}
