/*
 * Part of the stand-ins of com.fensanix.gui.swing.dialog: the modal OK/Cancel frame shared by the
 * dialogs of this package.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.gui.UIManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Modal dialog with OK and Cancel buttons below its content. OK closes it only when
 * {@link #accept()} agrees; Cancel, Escape and the window's close button cancel it.
 */
abstract class OkCancelDialog extends JDialog {

    /** Source of the texts. */
    protected final UIManager uiManager;
    /** The OK button (the default button). */
    protected final JButton okButton;
    /** The Cancel button. */
    protected final JButton cancelButton;
    private boolean cancelled = true;

    /**
     * Creates the dialog with the buttons "dialog.button.ok" and "dialog.button.cancel".
     */
    OkCancelDialog(java.awt.Frame owner, String title, UIManager uiManager) {
        super(owner, title, true);
        this.uiManager = uiManager;
        okButton = new JButton(uiManager.getText("dialog.button.ok"));
        cancelButton = new JButton(uiManager.getText("dialog.button.cancel"));
        okButton.setName("ok");
        cancelButton.setName("cancel");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (accept()) {
                    cancelled = false;
                    setVisible(false);
                }
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
        getRootPane().getActionMap().put("cancel", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        setDefaultCloseOperation(HIDE_ON_CLOSE);
    }

    /**
     * Puts the content above the buttons and sizes the dialog.
     */
    void setContent(JComponent content) {
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        getContentPane().add(content, BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Showing the dialog counts as cancelled until OK is pressed.
     */
    public void show() {
        cancelled = true;
        super.show();
    }

    /**
     * Called by OK: takes over the entered values and answers whether the dialog may close.
     */
    boolean accept() {
        return true;
    }

    /**
     * True when the dialog was closed other than by OK.
     */
    boolean isCancelled() {
        return cancelled;
    }
}
