/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.PreferenceDialog: lists the keys
 * of a PreferenceDialogProvider (the preferences, or a document's settings) with a choice of the
 * values the provider offers for a key, a check box for "true"/"false" values and a text field
 * otherwise (refusing a text that is no number where the value is a number), and writes the
 * changed values back on OK.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.generic.util.prefs.PreferenceDialogProvider;
import com.fensanix.gui.UIManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Dialog editing the values of a PreferenceDialogProvider. Each editor is named after its key.
 */
public class PreferenceDialog extends OkCancelDialog {

    private final PreferenceDialogProvider provider;
    private final String titleKey;
    private final String headerKey;
    private final String descriptionKey;
    private final Object translator;
    private final JLabel header = new JLabel();
    private final JLabel description = new JLabel();
    /** Tells why OK was refused (named "message"). */
    private final JLabel message = new JLabel();
    /** Keys shown, and for each its label and editor (same order). */
    private final List keys = new ArrayList();
    private final List labels = new ArrayList();
    private final List editors = new ArrayList();

    /**
     * Creates the dialog over the preferences.
     *
     * @param uiManager source of the texts (labels: the text of each key, else the key)
     * @param owner owning frame
     * @param provider keys and values to edit
     * @param titleKey text key of the title
     * @param modal whether the dialog blocks its owner
     * @param translator a ResourceBundle whose texts name the keys before the UIManager's, or null
     */
    public PreferenceDialog(UIManager uiManager, java.awt.Frame owner, PreferenceDialogProvider provider, String titleKey,
            boolean modal, Object translator) {
        this(uiManager, owner, provider, titleKey, modal, null, null, translator);
    }

    /**
     * Creates the dialog over a document's settings, with a header.
     *
     * @param headerKey text key of the heading above the values, or null
     * @param descriptionKey text key of the line below the heading, or null
     */
    public PreferenceDialog(UIManager uiManager, java.awt.Frame owner, PreferenceDialogProvider provider, String titleKey,
            boolean modal, String headerKey, String descriptionKey, Object translator) {
        super(owner, uiManager.getText(titleKey), uiManager);
        setModal(modal);
        this.provider = provider;
        this.titleKey = titleKey;
        this.headerKey = headerKey;
        this.descriptionKey = descriptionKey;
        this.translator = translator;

        JPanel fields = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 8);
        c.anchor = GridBagConstraints.WEST;
        for (Iterator it = provider.getPreferenceKeys().iterator(); it.hasNext();) {
            String key = (String) it.next();
            String value = provider.get(key, "");
            List choices = provider.getChoices(key);
            JComponent editor;
            if (choices != null) {
                editor = new JComboBox();
                for (Iterator values = choices.iterator(); values.hasNext();) {
                    ((JComboBox) editor).addItem(new Choice((String) values.next()));
                }
            } else {
                editor = "true".equals(value) || "false".equals(value) ? (JComponent) new JCheckBox() : new JTextField(20);
            }
            editor.setName(key);
            JLabel label = new JLabel();
            keys.add(key);
            labels.add(label);
            editors.add(editor);
            c.gridx = 0;
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0;
            fields.add(label, c);
            c.gridx = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            fields.add(editor, c);
        }
        applyEvList();
        JScrollPane scroller = new JScrollPane(fields);
        scroller.setPreferredSize(new Dimension(Math.min(700, fields.getPreferredSize().width + 30),
            Math.min(450, fields.getPreferredSize().height + 10)));
        JPanel content = new JPanel(new BorderLayout(0, 8));
        if (headerKey != null) {
            JPanel top = new JPanel(new BorderLayout());
            top.add(header, BorderLayout.NORTH);
            top.add(description, BorderLayout.CENTER);
            content.add(top, BorderLayout.NORTH);
        }
        content.add(scroller, BorderLayout.CENTER);
        message.setName("message");
        message.setForeground(java.awt.Color.RED);
        content.add(message, BorderLayout.SOUTH);
        readValues();
        setContent(content);
    }

    /**
     * Renews the title, heading and labels from the UIManager (after a language switch).
     */
    public void applyEvList() {
        setTitle(uiManager.getText(titleKey));
        if (headerKey != null) {
            header.setText("<html><b>" + uiManager.getText(headerKey) + "</b></html>");
            description.setText(uiManager.getText(descriptionKey));
        }
        for (int i = 0; i < keys.size(); i++) {
            ((JLabel) labels.get(i)).setText(labelOf((String) keys.get(i)));
        }
        okButton.setText(uiManager.getText("dialog.button.ok"));
        cancelButton.setText(uiManager.getText("dialog.button.cancel"));
    }

    private String labelOf(String key) {
        if (translator instanceof ResourceBundle && ((ResourceBundle) translator).containsKey(key)) {
            return ((ResourceBundle) translator).getString(key);
        }
        return uiManager.containsKey(key) ? uiManager.getText(key) : key;
    }

    /** Shows the provider's current values in the editors. */
    private void readValues() {
        message.setText("");
        for (int i = 0; i < keys.size(); i++) {
            String value = provider.get((String) keys.get(i), "");
            Object editor = editors.get(i);
            if (editor instanceof JCheckBox) {
                ((JCheckBox) editor).setSelected("true".equals(value));
            } else if (editor instanceof JComboBox) {
                // a value the choice does not offer shows as none chosen
                ((JComboBox) editor).setSelectedIndex(-1);
                ((JComboBox) editor).setSelectedItem(new Choice(value));
            } else {
                ((JTextComponent) editor).setText(value);
            }
        }
    }

    /**
     * Showing the dialog (again) shows the current values.
     */
    public void show() {
        readValues();
        super.show();
    }

    /**
     * Writes the values that differ from the provider's back to it. A text that is no number where
     * the value is a number is refused with a message below the values: its field shows the old
     * value again, nothing is written and the dialog stays open. A choice with none chosen keeps the old value.
     */
    boolean accept() {
        for (int i = 0; i < keys.size(); i++) {
            String old = provider.get((String) keys.get(i), "");
            Object editor = editors.get(i);
            if (editor instanceof JTextField && isNumber(old) && !isNumber(((JTextField) editor).getText().trim())) {
                message.setText(uiManager.getText("msg.preferences.noNumber", new Object[] {
                    ((JLabel) labels.get(i)).getText(), ((JTextField) editor).getText()}));
                ((JTextField) editor).setText(old);
                return false;
            }
        }
        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.get(i);
            Object editor = editors.get(i);
            Object chosen = editor instanceof JComboBox ? ((JComboBox) editor).getSelectedItem() : null;
            String value = editor instanceof JCheckBox ? String.valueOf(((JCheckBox) editor).isSelected())
                : editor instanceof JComboBox ? (chosen == null ? provider.get(key, "") : ((Choice) chosen).value)
                : ((JTextComponent) editor).getText();
            if (!value.equals(provider.get(key, ""))) {
                provider.put(key, value);
            }
        }
        return true;
    }

    private static boolean isNumber(String text) {
        return text.matches("-?[0-9]+");
    }

    /** One value of a choice, shown by its text (the value's text in the current language). */
    private class Choice {
        final String value;

        Choice(String value) {
            this.value = value;
        }

        public boolean equals(Object other) {
            return other instanceof Choice && ((Choice) other).value.equals(value);
        }

        public int hashCode() {
            return value.hashCode();
        }

        public String toString() {
            return labelOf(value);
        }
    }
}
