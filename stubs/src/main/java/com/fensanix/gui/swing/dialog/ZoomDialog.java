/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.ZoomDialog: a modal dialog asking
 * for a zoom value in percent.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.gui.UIManager;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Asks for a zoom value in percent (1 to 1000).
 */
public class ZoomDialog extends OkCancelDialog {

    private final JSpinner spinner = new JSpinner(new SpinnerNumberModel(100, 1, 1000, 10));

    /**
     * Creates the dialog; its title is the text of the zoom dialog command (23218).
     */
    public ZoomDialog(java.awt.Frame owner, UIManager uiManager) {
        super(owner, uiManager.getText("23218"), uiManager);
        JPanel content = new JPanel(new BorderLayout(10, 0));
        content.add(new JLabel(uiManager.getText("dialog.zoom.label")), BorderLayout.WEST);
        content.add(spinner, BorderLayout.CENTER);
        content.add(new JLabel("%"), BorderLayout.EAST);
        setContent(content);
    }

    /**
     * Shows the given zoom value in percent (clamped to 1..1000).
     */
    public void setZoomValue(int percent) {
        spinner.setValue(new Integer(Math.max(1, Math.min(1000, percent))));
    }

    /**
     * Returns the zoom value entered, in percent.
     */
    public double getZoomValue() {
        return ((Number) spinner.getValue()).doubleValue();
    }

    /**
     * True when the dialog was closed other than by OK.
     */
    public boolean wasCanceled() {
        return isCancelled();
    }

    /** Takes over a value typed but not yet committed into the spinner. */
    boolean accept() {
        try {
            spinner.commitEdit();
            return true;
        } catch (java.text.ParseException e) {
            return false;
        }
    }
}
