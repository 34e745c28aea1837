/*
 * Opens a modal dialog with a single OK button for editing which slides are shown, using the
 * attributable set that SwingRepositoryUtil supplies for the application frame. Nothing is read
 * back after the dialog closes.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.gui.GUIItem;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.AttributableOnSetDialog;
import com.fensanix.skeleton.container.swing.SwingRepositoryUtil;

import java.awt.Frame;

/**
 * Shows a dialog to show and hide slides.
 */
public class EditSlidesVisibilityCommand extends CommonBaseCommand {
    public EditSlidesVisibilityCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    public void perform(Object hint) {
        super.perform(hint);

        AttributableOnSet attributableOnSet =
                SwingRepositoryUtil.getSlidesVisibilityAttributableOnSet(getApplicationFrame());

        // The root frame is cast to java.awt.Frame without a check, so it must be one, or a
        // ClassCastException is thrown.
        AttributableOnSetDialog attributableOnSetDialog =
                new AttributableOnSetDialog(attributableOnSet, true, true, null,
                                            (Frame) getApplicationFrame().getRootFrame(), getApplicationFrame().getUIManager(),
                                            "HiddenSlidesDialog.title", "HiddenSlidesDialog.description",
                                            "HiddenSlidesDialog.attributeEditorTitle", new String[] { GUIItem.OK_BUT_IDS });
        attributableOnSetDialog.setModal(true);

        attributableOnSetDialog.pack();

        // After pack, each dimension is raised to at least 640 by 500; a larger packed size is
        // kept.
        attributableOnSetDialog.setSize(Math.max(640, attributableOnSetDialog.getWidth()),
                                        Math.max(500, attributableOnSetDialog.getHeight()));

        SwingUtil.showDialog(attributableOnSetDialog, 2, 2);
    }
}
