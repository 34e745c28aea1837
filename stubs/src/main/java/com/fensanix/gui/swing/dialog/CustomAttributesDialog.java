/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.CustomAttributesDialog: adds an
 * attribute of a chosen kind (plain value, or one of the registered custom attribute generators)
 * to every selected object and makes it visible in the attribute editor.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.CustomAttributeGeneratorRegistry;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditorProperties;
import com.fensanix.gui.swing.customattribute.DirectoryLocationAttributeGenerator;
import com.fensanix.gui.swing.customattribute.FormatAttributeGenerator;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog adding a custom attribute to the selected objects (those that are AttributableOnSets).
 * Kinds: String, Boolean, Integer, Double (value typed in) and the generator keys PaintFormat,
 * StrokeFormat, FontFormat, MarkerFormat and the directory location (value from the generator).
 */
public class CustomAttributesDialog extends OkCancelDialog {

    private static final String[] PLAIN_KINDS = { "String", "Boolean", "Integer", "Double" };
    private static final Class[] PLAIN_TYPES = { String.class, Boolean.class, Integer.class, Double.class };
    private static final String[] GENERATOR_KEYS = { "PaintFormat", "StrokeFormat", "FontFormat", "MarkerFormat",
        "com.fensanix.gui.template.DirectoryLocationAttribute" };

    private final AttributeEditorProperties editorProperties;
    private final JTextField nameField = new JTextField(20);
    private final JComboBox kindBox;
    private final JTextField valueField = new JTextField(20);
    private List selection = new ArrayList();

    /**
     * Creates the dialog.
     *
     * @param owner owning frame
     * @param editorProperties the attribute editor's properties (the new attribute is made visible there)
     * @param uiManager source of the texts
     */
    public CustomAttributesDialog(java.awt.Frame owner, AttributeEditorProperties editorProperties, UIManager uiManager) {
        super(owner, uiManager.getText("dialog.customAttributes.title"), uiManager);
        this.editorProperties = editorProperties;
        List kinds = new ArrayList();
        for (int i = 0; i < PLAIN_KINDS.length; i++) {
            kinds.add(PLAIN_KINDS[i]);
        }
        for (int i = 0; i < GENERATOR_KEYS.length; i++) {
            if (CustomAttributeGeneratorRegistry.getGenerator(GENERATOR_KEYS[i]) != null) {
                kinds.add(GENERATOR_KEYS[i]);
            }
        }
        kindBox = new JComboBox(kinds.toArray());
        nameField.setName("name");
        kindBox.setName("kind");
        valueField.setName("value");
        JPanel content = new JPanel(new GridLayout(0, 2, 8, 4));
        content.add(new JLabel(uiManager.getText("dialog.customAttributes.name")));
        content.add(nameField);
        content.add(new JLabel(uiManager.getText("dialog.customAttributes.type")));
        content.add(kindBox);
        content.add(new JLabel(uiManager.getText("dialog.customAttributes.value")));
        content.add(valueField);
        setContent(content);
    }

    /**
     * Sets the objects that get the attribute.
     */
    public void setSelection(List selection) {
        this.selection = selection;
    }

    /**
     * Makes the attribute and adds a copy of it to every selected object; an invalid name or
     * value is reported and keeps the dialog open.
     */
    boolean accept() {
        String name = nameField.getText().trim();
        String kind = (String) kindBox.getSelectedItem();
        Attribute attribute;
        try {
            Object generator = CustomAttributeGeneratorRegistry.getGenerator(kind);
            if (generator instanceof FormatAttributeGenerator) {
                attribute = ((FormatAttributeGenerator) generator).generate(name);
            } else if (generator instanceof DirectoryLocationAttributeGenerator) {
                attribute = ((DirectoryLocationAttributeGenerator) generator).generate(name);
            } else {
                Class type = PLAIN_TYPES[kindBox.getSelectedIndex()];
                attribute = AttributeFactory.newInstance().newAttribute(name, AttributeFactory.parseValue(valueField.getText(), type));
            }
            for (Iterator it = selection.iterator(); it.hasNext();) {
                Object object = it.next();
                if (object instanceof AttributableOnSet) {
                    ((AttributableOnSet) object).getAttributesTree().add((Attribute) attribute.clone());
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if (editorProperties != null) {
            editorProperties.setVisible(name, true);
        }
        return true;
    }
}
