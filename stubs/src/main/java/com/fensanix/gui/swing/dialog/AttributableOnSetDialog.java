/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.AttributableOnSetDialog: shows the
 * attributes of an AttributableOnSet in an attribute table (edited in place) with the caller's
 * buttons, and tells which button closed it.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.swing.control.attributetable.SwingAttributeTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialog around an attribute editor. Every button closes it; {@link #getPressedButtonID()} returns
 * the id (the same String object) of the button pressed, null when closed otherwise.
 */
public class AttributableOnSetDialog extends JDialog {

    private final SwingAttributeTable table;
    private Object pressedButtonID;

    /**
     * Creates the dialog.
     *
     * @param attributableOnSet the object whose attributes are shown (or null, set later through the editor)
     * @param modal whether the dialog blocks its owner
     * @param resizable whether the dialog may be resized
     * @param translator translator of attribute names (a UIManager or a ResourceBundle), or null for the UIManager
     * @param owner owning frame
     * @param uiManager source of the texts
     * @param titleKey text key of the title
     * @param descriptionKey text key of the line above the editor
     * @param editorTitleKey text key of the frame around the editor
     * @param buttonIDs ids of the buttons, each also the text key of its label
     */
    public AttributableOnSetDialog(AttributableOnSet attributableOnSet, boolean modal, boolean resizable, Object translator,
            java.awt.Frame owner, UIManager uiManager, String titleKey, String descriptionKey, String editorTitleKey,
            String[] buttonIDs) {
        super(owner, uiManager.getText(titleKey), modal);
        setResizable(resizable);
        table = new SwingAttributeTable(uiManager);
        table.setName("attributeTable");
        if (translator != null) {
            table.getEditorProperties().setAttributeEditorTranslator(translator);
        }
        if (attributableOnSet != null) {
            table.setAttributableOnSet(attributableOnSet);
        }
        JScrollPane scroller = new JScrollPane(table);
        scroller.setPreferredSize(new Dimension(450, 250));
        JPanel editorPanel = new JPanel(new BorderLayout());
        editorPanel.setBorder(BorderFactory.createTitledBorder(uiManager.getText(editorTitleKey)));
        editorPanel.add(scroller, BorderLayout.CENTER);
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        content.add(new JLabel(uiManager.getText(descriptionKey)), BorderLayout.NORTH);
        content.add(editorPanel, BorderLayout.CENTER);
        getContentPane().add(content, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (int i = 0; i < buttonIDs.length; i++) {
            final String id = buttonIDs[i];
            JButton button = new JButton(uiManager.getText(id));
            button.setName(id);
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    table.stopEditing();
                    pressedButtonID = id;
                    setVisible(false);
                }
            });
            buttons.add(button);
            if (i == 0) {
                getRootPane().setDefaultButton(button);
            }
        }
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        pack();
    }

    /**
     * Returns the attribute editor (a JTable) shown in the dialog.
     */
    public AttributeEditor getAttributeEditor() {
        return table;
    }

    /**
     * Returns the id of the button that closed the dialog, or null.
     */
    public Object getPressedButtonID() {
        return pressedButtonID;
    }

    /**
     * Showing the dialog forgets the button pressed before.
     */
    public void show() {
        pressedButtonID = null;
        super.show();
    }
}
