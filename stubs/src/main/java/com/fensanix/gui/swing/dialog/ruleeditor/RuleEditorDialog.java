/* Stand-in for the framework class com.fensanix.gui.swing.dialog.ruleeditor.RuleEditorDialog: a plain non-modal
 * JDialog listing the rules of the document's view with add, delete and setting edits (RulePanel); reInit points
 * it at another document. */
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

import com.fensanix.gui.UIManager;
import com.fensanix.gui.graphdocument.GraphDocument;

/**
 * Rule editor over the rules of a document's view; changes go straight into the view's registry and
 * mark the document modified.
 */
public class RuleEditorDialog extends JDialog {

    private final RulePanel panel;

    /**
     * @param document the document whose view's rules are edited
     * @param ui texts
     * @param owner the owner frame
     * @param titleKey text key of the title
     * @param descriptionKey text key of the description
     * @param rules the rules (or rule names) to show, <code>null</code> for all
     */
    public RuleEditorDialog(GraphDocument document, UIManager ui, Frame owner, String titleKey,
                            String descriptionKey, Set rules) {
        super(owner, false);
        panel = new RulePanel(ui);
        setTitle(panel.text(titleKey, titleKey));
        panel.descriptionLabel.setText(panel.text(descriptionKey, ""));
        JButton close = new JButton(panel.text("23004", "Close"));
        close.setName("close");
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(560, 400);
        reInit(document, rules);
    }

    /**
     * Shows the rules of another (or the same) document.
     * @param document the document whose view's rules are edited
     * @param rules the rules (or rule names) to show, <code>null</code> for all
     */
    public void reInit(GraphDocument document, Set rules) {
        panel.setView(document.getGraphPanel().getVisualGraph(), rules, document);
    }
}
