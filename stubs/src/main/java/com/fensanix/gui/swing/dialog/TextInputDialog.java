/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.TextInputDialog: a modal dialog
 * asking for one line of text.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.gui.UIManager;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for one line of text with a title and a description read from the UIManager.
 */
public class TextInputDialog extends OkCancelDialog {

    private final JTextField field = new JTextField(25);

    private TextInputDialog(UIManager uiManager, java.awt.Frame owner, String titleKey, String descriptionKey) {
        super(owner, uiManager.getText(titleKey), uiManager);
        JPanel content = new JPanel(new BorderLayout(0, 5));
        content.add(new JLabel(uiManager.getText(descriptionKey)), BorderLayout.NORTH);
        content.add(field, BorderLayout.CENTER);
        setContent(content);
    }

    /**
     * Shows the modal dialog and returns the text entered, or null when it was cancelled.
     *
     * @param uiManager source of the texts
     * @param owner owning frame
     * @param titleKey text key of the title
     * @param descriptionKey text key of the line above the input field
     */
    public static String showInputDialog(UIManager uiManager, java.awt.Frame owner, String titleKey, String descriptionKey) {
        TextInputDialog dialog = new TextInputDialog(uiManager, owner, titleKey, descriptionKey);
        dialog.setVisible(true);
        dialog.dispose();
        return dialog.isCancelled() ? null : dialog.field.getText();
    }
}
