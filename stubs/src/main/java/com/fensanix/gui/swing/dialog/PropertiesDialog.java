/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.PropertiesDialog: edits a copy of
 * the attributes of the selected objects in an attribute table; OK writes them into every object.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.generic.attribute.AttributableOnSetCollection;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.attribute.GenericAttributableOnSet;
import com.fensanix.generic.util.AttributeOperations;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.swing.control.attributetable.SwingAttributeTable;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Properties dialog: the attributes of the first object are shown; OK gives the edited values to
 * all objects of the collection, Cancel drops them.
 */
public class PropertiesDialog extends OkCancelDialog {

    private final SwingAttributeTable table;
    private AttributableOnSetCollection collection;
    private AttributeSet copy;

    /**
     * Creates the dialog.
     *
     * @param uiManager source of the texts
     * @param owner owning frame
     * @param titleKey text key of the title
     * @param descriptionKey text key of the line above the table
     */
    public PropertiesDialog(UIManager uiManager, java.awt.Frame owner, String titleKey, String descriptionKey) {
        super(owner, uiManager.getText(titleKey), uiManager);
        table = new SwingAttributeTable(uiManager);
        table.setName("attributeTable");
        JScrollPane scroller = new JScrollPane(table);
        scroller.setPreferredSize(new Dimension(420, 260));
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.add(new JLabel(uiManager.getText(descriptionKey)), BorderLayout.NORTH);
        content.add(scroller, BorderLayout.CENTER);
        setContent(content);
    }

    /**
     * Shows a copy of the attributes of the collection's first object.
     */
    public void setAttributableOnSet(AttributableOnSetCollection collection) {
        this.collection = collection;
        copy = (AttributeSet) collection.getAttributesTree().clone();
        table.setAttributableOnSet(new GenericAttributableOnSet(copy));
    }

    /**
     * Sets what translates attribute names for display (a UIManager or a ResourceBundle).
     */
    public void setAttributeEditorTranslator(Object translator) {
        table.getEditorProperties().setAttributeEditorTranslator(translator);
    }

    /**
     * Writes the edited values into the first object and from there into all others.
     */
    boolean accept() {
        table.stopEditing();
        if (collection != null) {
            try {
                AttributeOperations.updateAttributes(collection.getAttributesTree(), copy, false);
            } catch (Exception e) {
                return false;
            }
            collection.applyToAll();
        }
        return true;
    }
}
