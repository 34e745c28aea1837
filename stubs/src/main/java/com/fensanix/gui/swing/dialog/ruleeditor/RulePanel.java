/* Stand-in support class for the framework package com.fensanix.gui.swing.dialog.ruleeditor: the content of both
 * rule editor dialogs; lists the rules of a view's RuleRegistry and adds, deletes and edits them (settings). */
package com.fensanix.gui.swing.dialog.ruleeditor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import com.fensanix.graph.rule.Rule;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.document.Document;

/**
 * Rule list (component name "ruleList"), settings table ("settingsTable"), fields "ruleName",
 * "settingName", "settingValue" and buttons "add", "delete", "set". Every change goes straight into
 * the registry of the view; a blank value removes a setting.
 */
class RulePanel extends JPanel {

    private final UIManager ui;
    private RuleRegistry registry;
    /** names shown, or null for all rules of the registry */
    private Set shownNames;
    /** marked modified on each change, may be null */
    private Document document;

    final DefaultListModel ruleListModel = new DefaultListModel();
    final JList ruleList = new JList(ruleListModel);
    final DefaultTableModel settingsModel = new DefaultTableModel(0, 2) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    final JTable settingsTable = new JTable(settingsModel);
    final JTextField ruleNameField = new JTextField(12);
    final JTextField settingNameField = new JTextField(10);
    final JTextField settingValueField = new JTextField(10);
    final JLabel descriptionLabel = new JLabel();

    RulePanel(UIManager ui) {
        super(new BorderLayout(4, 4));
        this.ui = ui;
        setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        ruleList.setName("ruleList");
        ruleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        settingsTable.setName("settingsTable");
        settingsModel.setColumnIdentifiers(new Object[] {text("ruleEditor.setting", "Setting"), text("ruleEditor.value", "Value")});
        ruleNameField.setName("ruleName");
        settingNameField.setName("settingName");
        settingValueField.setName("settingValue");

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
            new JScrollPane(ruleList), new JScrollPane(settingsTable));
        split.setDividerLocation(160);

        JPanel rulesRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        rulesRow.add(new JLabel(text("ruleEditor.name", "Rule")));
        rulesRow.add(ruleNameField);
        rulesRow.add(button("add", text("ruleEditor.add", "Add"), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addRule(ruleNameField.getText().trim());
            }
        }));
        rulesRow.add(button("delete", text("23106", "Delete"), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteSelectedRule();
            }
        }));
        JPanel settingsRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        settingsRow.add(new JLabel(text("ruleEditor.setting", "Setting")));
        settingsRow.add(settingNameField);
        settingsRow.add(new JLabel(text("ruleEditor.value", "Value")));
        settingsRow.add(settingValueField);
        settingsRow.add(button("set", text("ruleEditor.set", "Set"), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setSetting(settingNameField.getText().trim(), settingValueField.getText().trim());
            }
        }));
        JPanel south = new JPanel(new GridLayout(2, 1));
        south.add(rulesRow);
        south.add(settingsRow);

        add(descriptionLabel, BorderLayout.NORTH);
        add(split, BorderLayout.CENTER);
        add(south, BorderLayout.SOUTH);

        ruleList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                showSettings();
            }
        });
        settingsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                int row = settingsTable.getSelectedRow();
                if (row >= 0) {
                    settingNameField.setText((String) settingsModel.getValueAt(row, 0));
                    settingValueField.setText((String) settingsModel.getValueAt(row, 1));
                }
            }
        });
    }

    /**
     * Shows the rules of the view's registry (a new, empty registry is given to a view without one).
     * @param view the view whose rules are edited
     * @param rules the rules (or rule names) to show, or <code>null</code> for all
     * @param doc the document to mark modified on changes, or <code>null</code>
     */
    void setView(VisualGraphView view, Set rules, Document doc) {
        registry = view.getRuleRegistry();
        if (registry == null) {
            registry = new RuleRegistry();
            view.setRuleRegistry(registry);
        }
        document = doc;
        shownNames = null;
        if (rules != null) {
            shownNames = new HashSet();
            for (Iterator it = rules.iterator(); it.hasNext();) {
                shownNames.add(String.valueOf(it.next()));
            }
        }
        refreshRules(null);
    }

    /**
     * @param key a text key
     * @param fallback the text when the bundle lacks the key
     */
    String text(String key, String fallback) {
        return ui != null && ui.containsKey(key) ? ui.getText(key) : fallback;
    }

    private JButton button(String name, String label, ActionListener action) {
        JButton b = new JButton(label);
        b.setName(name);
        b.addActionListener(action);
        return b;
    }

    private Rule selectedRule() {
        Object name = ruleList.getSelectedValue();
        return name == null ? null : registry.getRule((String) name);
    }

    void addRule(String name) {
        if (name.length() == 0) {
            return;
        }
        if (registry.getRule(name) == null) {
            registry.addRule(new Rule(name));
            changed();
        }
        if (shownNames != null) {
            shownNames.add(name);
        }
        ruleNameField.setText("");
        refreshRules(name);
    }

    void deleteSelectedRule() {
        Rule rule = selectedRule();
        if (rule != null) {
            registry.removeRule(rule.getName());
            changed();
            refreshRules(null);
        }
    }

    void setSetting(String key, String value) {
        Rule rule = selectedRule();
        if (rule != null && key.length() > 0) {
            rule.setSetting(key, value.length() == 0 ? null : value);
            changed();
            showSettings();
        }
    }

    private void changed() {
        if (document != null) {
            document.setModified();
        }
    }

    private void refreshRules(String select) {
        ruleListModel.clear();
        for (Iterator it = registry.getRuleNames().iterator(); it.hasNext();) {
            String name = (String) it.next();
            if (shownNames == null || shownNames.contains(name)) {
                ruleListModel.addElement(name);
            }
        }
        if (select != null) {
            ruleList.setSelectedValue(select, true);
        }
        showSettings();
    }

    private void showSettings() {
        settingsModel.setRowCount(0);
        Rule rule = selectedRule();
        if (rule != null) {
            for (Iterator it = rule.getSettingNames().iterator(); it.hasNext();) {
                String key = (String) it.next();
                settingsModel.addRow(new Object[] {key, rule.getSetting(key)});
            }
        }
    }
}
