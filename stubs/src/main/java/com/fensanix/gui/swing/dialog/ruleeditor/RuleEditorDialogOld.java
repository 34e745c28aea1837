/* Stand-in for the framework class com.fensanix.gui.swing.dialog.ruleeditor.RuleEditorDialogOld: a plain modal
 * JDialog listing the rules of a view's RuleRegistry with add, delete and setting edits (RulePanel). */
package com.fensanix.gui.swing.dialog.ruleeditor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.UIManager;

/**
 * Rule editor over the rules of one view; changes go straight into the view's registry.
 */
public class RuleEditorDialogOld extends JDialog {

    /**
     * Shows all rules of the view.
     * @param ui texts
     * @param owner the owner frame
     * @param view the view whose rules are edited
     */
    public RuleEditorDialogOld(UIManager ui, Frame owner, VisualGraphView view) {
        this(ui, owner, view, null);
    }

    /**
     * Shows the given rules of the view.
     * @param ui texts
     * @param owner the owner frame
     * @param view the view whose rules are edited
     * @param rules the rules (or rule names) to show, <code>null</code> for all
     */
    public RuleEditorDialogOld(UIManager ui, Frame owner, VisualGraphView view, Set rules) {
        super(owner, true);
        final RulePanel panel = new RulePanel(ui);
        setTitle(panel.text("dialog.title.ruleeditor", "Rule Editor"));
        panel.descriptionLabel.setText(panel.text("dialog.descriptions.ruleeditor", ""));
        panel.setView(view, rules, null);
        JButton close = new JButton(panel.text("23004", "Close"));
        close.setName("close");
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(560, 400);
    }
}
